/*
 * Forwards a tap on the media filter button, which maps to the video page, to the fragment's
 * onTabClicked.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

class MediaFilterClickListener implements View.OnClickListener {
	final GroupAssetFragment fragment;

	MediaFilterClickListener(GroupAssetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.onTabClicked(view);
	}
}
