/*
 * Footer of the asset viewer that shows an asset's timestamp and writer and, when the asset
 * belongs to a card, a button leading to that card's detail screen. bind must run before
 * openDetail, since openDetail reads the asset stored by bind.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.posting.detail.PostingDetailActivity_;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.DateTextUtils;

public class AssetViewerFooterView extends RelativeLayout {
	TextView writerView;
	TextView dateView;
	Button detailButton;

	private Asset asset;
	private Context context;

	public AssetViewerFooterView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.context = context;
	}

	public void bind(Asset asset) {
		this.asset = asset;

		dateView.setText(DateTextUtils.getTimeText(asset.regdttm));
		writerView.setText("by " + asset.writer.name);

		// Assets without a card id have no posting to open, so the button is hidden.
		if (org.apache.commons.lang.StringUtils.isNotBlank(asset.cardId)) {
			detailButton.setVisibility(View.VISIBLE);
		} else {
			detailButton.setVisibility(View.GONE);
		}
	}

	void openDetail() {
		// The Posting carries only id and group, which is what the detail screen is started with.
		Posting posting = new Posting();
		posting.id = asset.cardId;
		posting.group = asset.group;
		PostingDetailActivity_.intent(this.context).posting(posting).start();

		JoyBaseApplication.trackEvent("저장소 뷰어 " + asset.type + " 원문보기 버튼", "Click", "상세보기로 이동", null);
	}
}
