/*
 * Forwards taps on the footer's detail button to the footer's openDetail.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

class FooterDetailClickListener implements View.OnClickListener {
	final AssetViewerFooterView_ footerView;

	FooterDetailClickListener(AssetViewerFooterView_ assetViewerFooterView_) {
		this.footerView = assetViewerFooterView_;
	}

	@Override
	public void onClick(View view) {
		footerView.openDetail();
	}
}
