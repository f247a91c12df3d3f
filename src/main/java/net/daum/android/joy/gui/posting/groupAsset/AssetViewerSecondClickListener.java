package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

/**
 * Forwards clicks to the activity's share handler (share button).
 */
class AssetViewerSecondClickListener implements View.OnClickListener {
	final AssetViewerActivity_ activity;

	AssetViewerSecondClickListener(AssetViewerActivity_ assetViewerActivity_) {
		this.activity = assetViewerActivity_;
	}

	@Override
	public void onClick(View view) {
		activity.shareAsset();
	}
}
