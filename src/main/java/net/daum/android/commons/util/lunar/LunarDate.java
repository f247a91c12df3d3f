package net.daum.android.commons.util.lunar;

import java.util.TimeZone;

import net.daum.android.common.util.calendar.LunarSolarConverter;

/**
 * A lunar month and day.
 */
public final class LunarDate {

    private final int month;
    private final int day;

    private LunarDate(int month, int day) {
        this.month = month;
        this.day = day;
    }

    /**
     * The lunar date of a solar instant in the given zone, or null when it cannot be computed.
     */
    public static LunarDate fromSolar(long timeInMillis, TimeZone timeZone) {
        LunarSolarConverter converted = LunarSolarConverter.convert(timeInMillis, timeZone);
        return converted == null ? null : new LunarDate(converted.getMonth(), converted.getDay());
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
