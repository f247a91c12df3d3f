package net.daum.android.commons.util;

import android.app.Activity;

/**
 * Locale checks.
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /**
     * True when the lunar calendar is offered for the activity's locale.
     */
    public static boolean isLunarCalendarSupported(Activity activity) {
        return net.daum.android.common.util.LocaleUtils.supportsLunarCalendar(activity);
    }
}
