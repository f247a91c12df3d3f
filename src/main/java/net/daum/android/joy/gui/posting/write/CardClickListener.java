/*
 * Click listener for calendar days. It casts the clicked view to CalendarDayView, so it must only
 * be attached to such views, and passes it to CalendarWidget.accessToggleSelection.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class CardClickListener implements View.OnClickListener {
	final CalendarWidget activity;

	CardClickListener(CalendarWidget activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CalendarDayView dayView = (CalendarDayView) v;
		CalendarWidget.accessToggleSelection(activity, dayView);
	}
}
