package net.daum.android.joy.gui.view;

/**
 * Builds a DateWheelPickerDialog_ with an optional month and day; Integer lets null be stored.
 */
public class DateWheelPickerDialogBuilder extends org.a.a.a.c<DateWheelPickerDialogBuilder> {

	public DateWheelPickerDialog build() {
		DateWheelPickerDialog_ fragment = new DateWheelPickerDialog_();
		fragment.setArguments(a);
		return fragment;
	}

	public DateWheelPickerDialogBuilder setMonth(Integer month) {
		a.putSerializable("month", month);
		return this;
	}

	public DateWheelPickerDialogBuilder setDay(Integer day) {
		a.putSerializable("day", day);
		return this;
	}
}
