/*
 * Wheel adapter holding the twelve month names formatted for the device locale, built once in the
 * constructor; a returns the name at a zero-based index and b returns 12.
 */
package net.daum.android.joy.gui.view;

import android.content.Context;
import android.text.format.DateUtils;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import net.daum.android.joy.R;

class MonthNameWheelAdapter extends AbstractWheelTextAdapter {
    private final String[] monthNames;

    public MonthNameWheelAdapter(Context context) {
        super(context, R.layout.custom_font_text_item, android.R.id.text1);

        monthNames = new String[12];
        for (int i = 0; i < 12; i++) {
            int month = i + 1;
            monthNames[i] = formatMonthName(context, month);
        }
    }

    static String formatMonthName(Context context, int month) {
        // steps of 30 days from the epoch, plus 15 days, land inside the wanted month
        long date = 2592000000L * (month - 1) + 1296000000L;
        return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_NO_YEAR);
    }

    @Override
    protected CharSequence a(int index) {
        return monthNames[index];
    }

    @Override
    public int b() {
        return 12;
    }
}
