/*
 * A tap on the schedule write screen's embedded location text view calls notifyWriteStart on that
 * fragment.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class ScheduleEmbeddedLocationClickListener implements View.OnClickListener {
	final ScheduleWriteFragment fragment;

	ScheduleEmbeddedLocationClickListener(ScheduleWriteFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		fragment.notifyWriteStart();
	}
}
