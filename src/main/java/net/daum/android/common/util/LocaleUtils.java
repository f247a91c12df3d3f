package net.daum.android.common.util;

import android.app.Activity;

import java.util.Locale;

/**
 * Locale checks.
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /**
     * The lunar calendar is offered only to users whose display language is Korean.
     */
    public static boolean supportsLunarCalendar(Activity activity) {
        Locale locale = activity.getResources().getConfiguration().locale;
        return locale != null && Locale.KOREAN.getLanguage().equals(locale.getLanguage());
    }
}
