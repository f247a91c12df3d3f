/*
 * Handles long presses on a grid item by opening the posting detail screen for the card the asset
 * came from, then logging an analytics event that names the asset type.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.posting.detail.PostingDetailActivity_;
import net.daum.android.joy.model.Posting;

class AssetItemLongClickListener implements View.OnLongClickListener {
	final AssetItemView itemView;

	AssetItemLongClickListener(AssetItemView assetItemView) {
		this.itemView = assetItemView;
	}

	@Override
	public boolean onLongClick(View view) {
		// The Posting carries only the id and group, which is all the detail intent is given here.
		Posting posting = new Posting();
		posting.id = itemView.currentAsset.cardId;
		posting.group = itemView.currentAsset.group;

		PostingDetailActivity_.intent(itemView.context).posting(posting).start();

		JoyBaseApplication.trackEvent("저장소 " + itemView.currentAsset.type + " 아이템", "LongClick", "상세보기로 이동", null);

		// Returning true consumes the long press, so the item's ordinary click listener does not
		// also fire.
		return true;
	}
}
