package net.daum.android.joy.gui.posting.write;

import android.view.View;

/**
 * Reports the start of writing when the location text is tapped.
 */
class LocationClickListener2 implements View.OnClickListener {
	final ScheduleWriteFragment fragment;

	LocationClickListener2(ScheduleWriteFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		fragment.notifyWriteStart();
	}
}
