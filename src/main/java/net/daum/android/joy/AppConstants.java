/*
 * Device and app values fixed when the class first loads, plus the store link for a package;
 * loading it needs JoyBaseApplication.getInstance() to be set already.
 */
package net.daum.android.joy;

import android.content.Context;
import android.os.Build;

public class AppConstants {

    public static final String osUserAgent = "Android/" + Build.VERSION.RELEASE;
    public static final String deviceModel = Build.MODEL;
    public static final String appVersion = JoyBaseApplication.getInstance().getAppVersionName();
    public static final boolean isIcsOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

    public static String getMarketUrl(Context context) {
        return "market://details?id=" + context.getPackageName();
    }

}
