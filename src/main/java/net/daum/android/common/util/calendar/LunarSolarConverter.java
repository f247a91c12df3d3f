package net.daum.android.common.util.calendar;

import android.icu.util.ChineseCalendar;

import java.util.TimeZone;

/**
 * The lunar (Chinese calendar) month and day of a solar date.
 */
public final class LunarSolarConverter {

    private final int month;
    private final int day;

    private LunarSolarConverter(int month, int day) {
        this.month = month;
        this.day = day;
    }

    /**
     * Converts the instant as seen in the given zone. Returns null when the conversion fails.
     */
    public static LunarSolarConverter convert(long timeInMillis, TimeZone timeZone) {
        try {
            ChineseCalendar calendar = new ChineseCalendar(android.icu.util.TimeZone.getTimeZone(timeZone.getID()));
            calendar.setTimeInMillis(timeInMillis);
            // ICU months are zero-based; lunar months are shown from 1.
            return new LunarSolarConverter(calendar.get(ChineseCalendar.MONTH) + 1,
                    calendar.get(ChineseCalendar.DAY_OF_MONTH));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Lunar month, 1 to 12. */
    public int getMonth() {
        return month;
    }

    /** Lunar day of the month, 1 to 30. */
    public int getDay() {
        return day;
    }
}
