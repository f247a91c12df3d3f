package net.daum.android.common.util;

import android.content.Context;

import java.util.TimeZone;

/**
 * Values shared with the server side of the app.
 */
public final class JoyHTTPConstant {

    private JoyHTTPConstant() {
    }

    /**
     * The time zone dates are shown in: the device's own zone.
     */
    public static TimeZone getTimeZone(Context context) {
        return TimeZone.getDefault();
    }
}
