/*
 * Forwards taps on a video page's play icon to that layout's playVideo.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

class VideoPlayClickListener implements View.OnClickListener {
	final InflatedAssetVideoLayout videoLayout;

	VideoPlayClickListener(InflatedAssetVideoLayout inflatedAssetVideoLayout) {
		this.videoLayout = inflatedAssetVideoLayout;
	}

	@Override
	public void onClick(View view) {
		videoLayout.playVideo();
	}
}
