/*
 * Dialog with cyclic month and day wheels that can be preset from 1-based month and day values and
 * reports the choice as 1-based numbers, with the day capped to the month's length. Static helpers
 * format a month name or a suffixed day number through the same adapters the wheels use.
 */
package net.daum.android.joy.gui.view;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.Locale;

import kankan.wheel.widget.WheelView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.JoyCommonDialogFragment;

public class DateWheelPickerDialog extends JoyCommonDialogFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.date_wheel_picker_dialog;
    }

    Integer month;

    Integer day;

    WheelView monthWheel;

    WheelView dayWheel;

    void setupButtonListeners() {
        // Zeroes only the top and bottom margins of the body; the cast requires the body's parent
        // to give it LinearLayout params.
        LinearLayout.LayoutParams old = (LinearLayout.LayoutParams) bodyFrameLayout.getLayoutParams();

        old.setMargins(old.leftMargin, 0, old.rightMargin, 0);

        bodyFrameLayout.setLayoutParams(old);
    }


    void setupWheels() {
        // Month 1..12
        MonthNameWheelAdapter monthWheelAdapter = new MonthNameWheelAdapter(getActivity());
        monthWheel.setViewAdapter(monthWheelAdapter);
        monthWheel.setCyclic(true);

        SuffixedNumberWheelAdapter dayWheelAdapter = new SuffixedNumberWheelAdapter(getActivity());
        dayWheel.setViewAdapter(dayWheelAdapter);
        dayWheel.setCyclic(true);

        monthWheel.a(new MonthWheelChangeListener(this, dayWheelAdapter));

        // Values are 1-based, so month 3 selects item 2; null leaves the wheel on its default
        // item.
        if(month != null) {
            monthWheel.setCurrentItem(month - 1);
        }
        if(day != null) {
            dayWheel.setCurrentItem(day - 1);
        }
    }

    public int getSelectedMonth() {
        return monthWheel.getCurrentItem() + 1;
    }

    public int getSelectedDay() {
        // With month 2 and the day wheel on item 30, this returns min(31, 29) = 29.
        return Math.min(dayWheel.getCurrentItem() + 1, daysInMonth[getSelectedMonth()]);
    }

    /**
     * Indexed by 1-based month; index 0 is unused and February allows 29.
     */
    static final int[] daysInMonth = { 0, 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

    public static String formatMonth(Context context, int month) {
        return MonthNameWheelAdapter.formatMonthName(context, month);
    }

    public static String formatDay(int day, Locale locale) {
        String suffix = SuffixedNumberWheelAdapter.suffixForLocale(locale);
        return SuffixedNumberWheelAdapter.concatNumberSuffix(day, suffix);
    }

}
