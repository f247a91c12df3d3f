package net.daum.android.joy.gui.posting.write;

import android.view.View;

/**
 * Reports the start of writing when the location text is tapped.
 */
class LocationClickListener implements View.OnClickListener {
	final WritePhotoFragment2 fragment;

	LocationClickListener(WritePhotoFragment2 fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		fragment.notifyWriteStart();
	}
}
