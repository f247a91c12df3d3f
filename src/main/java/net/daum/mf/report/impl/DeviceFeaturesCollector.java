package net.daum.mf.report.impl;

import android.content.Context;
import android.content.pm.FeatureInfo;

/**
 * Lists the system features the device reports, one a line; the OpenGL ES entry is given as its
 * version.
 */
final class DeviceFeaturesCollector {

    private DeviceFeaturesCollector() {
    }

    public static String getFeatures(Context context) {
        StringBuilder result = new StringBuilder();
        FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
        if (features != null) {
            for (FeatureInfo feature : features) {
                if (feature.name != null) {
                    result.append(feature.name);
                } else {
                    result.append("glEsVersion = ").append(feature.getGlEsVersion());
                }
                result.append('\n');
            }
        }
        return result.toString();
    }
}
