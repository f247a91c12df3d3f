/*
 * Wheel adapter for day numbers: its item count is daysInMonth for the current month number, and
 * each label is the one-based day followed by a suffix chosen from the default locale.
 */
package net.daum.android.joy.gui.view;

import android.content.Context;

import java.util.Locale;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import net.daum.android.joy.R;

class SuffixedNumberWheelAdapter extends AbstractWheelTextAdapter {
    private int monthNumber;
    private String suffix = "";

    public SuffixedNumberWheelAdapter(Context context) {
        super(context, R.layout.custom_font_text_item, android.R.id.text1);
        setMonthNumber(1);
        suffix = suffixForLocale(Locale.getDefault());
    }

    public void setMonthNumber(int number) {
        this.monthNumber = number;
        a();
    }

    @Override
    protected CharSequence a(int index) {
        // Example: under a KR locale, index 4 becomes "5일".
        return concatNumberSuffix(index + 1, suffix);
    }

    static String concatNumberSuffix(int number, String suffix) {
        return String.valueOf(number) + suffix;
    }

    @Override
    public int b() {
        return DateWheelPickerDialog.daysInMonth[monthNumber];
    }

    static String suffixForLocale(Locale locale) {
        // Only the country decides the suffix: KR, JP and CN get a day character, every other
        // country gets none.
        String country = locale.getCountry();
        if ("KR".equals(country)) {
            return "일";
        } else if ("JP".equals(country) || "CN".equals(country)) {
            return "日";
        } else {
            return "";
        }
    }
}
