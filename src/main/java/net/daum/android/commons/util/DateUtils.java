package net.daum.android.commons.util;

import android.content.Context;

import java.util.TimeZone;

import net.daum.android.common.util.JoyHTTPConstant;

/**
 * Date helpers.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The time zone dates are shown in.
     */
    public static TimeZone getTimeZone(Context context) {
        return JoyHTTPConstant.getTimeZone(context);
    }
}
