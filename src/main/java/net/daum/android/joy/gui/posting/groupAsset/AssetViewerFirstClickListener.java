package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

/**
 * Forwards clicks to the activity's download handler (download button).
 */
class AssetViewerFirstClickListener implements View.OnClickListener {
	final AssetViewerActivity_ activity;

	AssetViewerFirstClickListener(AssetViewerActivity_ assetViewerActivity_) {
		this.activity = assetViewerActivity_;
	}

	@Override
	public void onClick(View view) {
		activity.onDownloadClick();
	}
}
