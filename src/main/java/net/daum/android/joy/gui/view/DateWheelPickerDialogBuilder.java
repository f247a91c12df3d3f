/*
 * Builds a DateWheelPickerDialog_ fragment whose arguments bundle carries the month and day given
 * through the chained setters, stored as Serializable values under the keys "month" and "day".
 */
package net.daum.android.joy.gui.view;

public class DateWheelPickerDialogBuilder extends org.androidannotations.api.builder.FragmentBuilder<DateWheelPickerDialogBuilder, DateWheelPickerDialog> {

	public DateWheelPickerDialog build() {
		DateWheelPickerDialog_ fragment = new DateWheelPickerDialog_();
		fragment.setArguments(args);
		return fragment;
	}

	public DateWheelPickerDialogBuilder setMonth(Integer month) {
		args.putSerializable("month", month);
		return this;
	}

	public DateWheelPickerDialogBuilder setDay(Integer day) {
		args.putSerializable("day", day);
		return this;
	}
}
