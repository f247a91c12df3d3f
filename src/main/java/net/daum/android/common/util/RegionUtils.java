package net.daum.android.common.util;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;

/**
 * Where the device is used, by the application's country code (SIM, then network, then locale).
 */
public class RegionUtils {

    private RegionUtils() {
    }

    public static boolean isChina(Context context) {
        return "CN".equals(((JoyBaseApplication) context.getApplicationContext()).getCountryCode());
    }
}
