/*
 * A tap on the date field calls setUpMentions, which opens the date-time picker on its date tab.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class DateClickListener implements View.OnClickListener {
	final ScheduleWriteFragment fragment;

	DateClickListener(ScheduleWriteFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		fragment.setUpMentions();
	}
}
