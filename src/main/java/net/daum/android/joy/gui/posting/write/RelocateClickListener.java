/*
 * Click listener that forwards any tap to the fragment's setUpMentions, which reopens the map
 * picker at the current location.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class RelocateClickListener implements View.OnClickListener {
	final WriteLocationFragment fragment;

	RelocateClickListener(WriteLocationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.setUpMentions();
	}
}
