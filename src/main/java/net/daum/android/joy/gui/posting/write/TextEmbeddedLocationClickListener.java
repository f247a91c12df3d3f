/*
 * Forwards taps on the embedded location text to the fragment's notifyWriteStart method.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class TextEmbeddedLocationClickListener implements View.OnClickListener {
	private final TextWriteFragment f;

	TextEmbeddedLocationClickListener(TextWriteFragment fragment) {
		f = fragment;
	}

	@Override
	public void onClick(View view) {
		f.notifyWriteStart();
	}
}
