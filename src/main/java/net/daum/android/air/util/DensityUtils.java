package net.daum.android.air.util;

import android.content.Context;

/**
 * Converts dp to pixels with the display density of the given context, rounded to the nearest
 * pixel, e.g. 10dp on a 1.5 density screen gives 15.
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPixel(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPixel(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
