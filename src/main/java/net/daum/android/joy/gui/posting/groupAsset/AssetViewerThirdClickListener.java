package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

/**
 * Forwards clicks to the activity's close handler (group name).
 */
class AssetViewerThirdClickListener implements View.OnClickListener {
	final AssetViewerActivity_ activity;

	AssetViewerThirdClickListener(AssetViewerActivity_ assetViewerActivity_) {
		this.activity = assetViewerActivity_;
	}

	@Override
	public void onClick(View view) {
		activity.closeViewer();
	}
}
