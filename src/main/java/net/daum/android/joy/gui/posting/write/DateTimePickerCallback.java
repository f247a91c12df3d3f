/*
 * Receives the picker's result and turns its 12-hour clock and AM/PM flag into a 24-hour hour. It
 * then applies either the date or the time, depending on the tab the picker was opened on.
 */
package net.daum.android.joy.gui.posting.write;

class DateTimePickerCallback implements DateTimePickerListener {
	final ScheduleWriteBaseFragment fragment;

	DateTimePickerCallback(ScheduleWriteBaseFragment fragment) {
		this.fragment = fragment;
	}

	public void onPicked(android.support.v4.app.DialogFragment dialog) {
		DateTimePicker datePicker = (DateTimePicker) dialog;
		int year = datePicker.getYear();
		int month = datePicker.getMonth();
		int date = datePicker.getDate();
		int hour = datePicker.getHour();
		int minute = datePicker.getMinute();
		// Example: 12 AM becomes 0, 3 PM becomes 15, and 12 PM stays 12, which undoes the
		// conversion in showPicker.
		if (datePicker.isAm()) {
			if (hour == 12) {
				hour = 0;
			}
		} else if (hour < 12) {
			hour += 12;
		}
		// Only one of the two values is applied for each pick.
		if (datePicker.tab == 2) {
			fragment.setDate(year, month, date);
		}
		if (datePicker.tab == 3) {
			fragment.setTime(hour, minute);
		}
		datePicker.dismiss();
	}

	public void onCancelled(android.support.v4.app.DialogFragment dialog) {
		dialog.dismiss();
	}
}
