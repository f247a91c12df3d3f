/*
 * A tap on the hour field calls setUpEditorListeners, which opens the date-time picker on its time
 * tab.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class TimeClickListener implements View.OnClickListener {
	final ScheduleWriteFragment fragment;

	TimeClickListener(ScheduleWriteFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		fragment.setUpEditorListeners();
	}
}
