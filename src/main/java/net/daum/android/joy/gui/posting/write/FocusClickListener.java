/*
 * Click listener that calls toggleNotice on its WriteActivity_ for any clicked view.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class FocusClickListener implements View.OnClickListener {
	final WriteActivity_ activity;

	FocusClickListener(WriteActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleNotice();
	}
}
