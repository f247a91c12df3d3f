package net.daum.android.common.util;

import android.app.Activity;

import net.daum.android.air.util.DensityUtils;

/**
 * Screen size conversions.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * Pixels for the given dp on the activity's display.
     */
    public static int dpToPx(Activity activity, float dp) {
        return DensityUtils.dpToPx(activity, dp);
    }
}
