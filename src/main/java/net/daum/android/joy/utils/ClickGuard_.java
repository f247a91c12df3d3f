package net.daum.android.joy.utils;

import android.content.Context;

/**
 * A ClickGuard that enables the view again at once. Each call gives a new instance.
 */
public final class ClickGuard_ extends ClickGuard {
    private Context context_;

    private ClickGuard_(Context context) {
        context_ = context;
    }

    public static ClickGuard_ getInstance_(Context context) {
        return new ClickGuard_(context);
    }
}
