/*
 * A tap on the photo write screen's embedded location text view calls notifyWriteStart on that
 * fragment.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class LocationClickListener implements View.OnClickListener {
	final WritePhotoFragment_ fragment;

	LocationClickListener(WritePhotoFragment_ fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		fragment.notifyWriteStart();
	}
}
