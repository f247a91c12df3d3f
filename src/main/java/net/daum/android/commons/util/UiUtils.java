/*
 * Forwards view helpers to the shared utility classes.
 */
package net.daum.android.commons.util;

import android.app.Activity;
import android.widget.TextView;

import net.daum.android.air.util.DensityUtils;

/**
 * View helpers.
 */
public final class UiUtils {

    private UiUtils() {
    }

    /**
     * Rounds to the nearest pixel, e.g. 10dp at density 1.5 gives 15.
     */
    public static int dpToPixel(Activity activity, float dp) {
        return DensityUtils.dpToPixel(activity, dp);
    }

    /**
     * Skips the set when the text is unchanged.
     */
    public static void setText(TextView textView, String text) {
        net.daum.android.common.util.UiUtils.setText(textView, text);
    }
}
