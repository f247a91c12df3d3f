package net.daum.android.common.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Where the device is used, from the SIM, then the network, then the locale.
 */
public class RegionUtils {

    private RegionUtils() {
    }

    public static boolean isChina(Context context) {
        return "CN".equals(getCountryCode(context));
    }

    private static String getCountryCode(Context context) {
        String country = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            country = telephonyManager.getSimCountryIso();
            if (country == null || country.length() == 0) {
                country = telephonyManager.getNetworkCountryIso();
            }
        }
        if (country == null || country.length() == 0) {
            country = context.getResources().getConfiguration().locale.getCountry();
        }
        return country == null ? "" : country.toUpperCase(Locale.US);
    }
}
