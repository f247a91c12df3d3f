/*
 * Click listener that forwards any tap on its view to the fragment's notifyWriteStart, ignoring
 * which view was tapped.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class EmbeddedLocationClickListener implements View.OnClickListener {
	final WriteLocationFragment fragment;

	EmbeddedLocationClickListener(WriteLocationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.notifyWriteStart();
	}
}
