/*
 * Picks the best cached fix across all location providers, stores its coordinates in
 * JoyPreferences as raw double bits, and reads them back with a fixed fallback. Subclasses must
 * set preferences and locationManager before any method runs.
 */
package net.daum.android.joy.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

public class BaseLocationProvider {
    protected JoyPreferences preferences;
    protected LocationManager locationManager;
    /**
     * Fixes older than this window are used only when no newer fix exists.
     */
    private static long locationMaxAgeMillis = 900000L; // 15 minutes

    public Location findBestLastKnownLocation(Context context) {
        Location bestResult = null;
        float bestAccuracy = Float.MAX_VALUE;
        long bestTime = Long.MIN_VALUE;
        List<String> matchingProviders = locationManager.getAllProviders();
        if (matchingProviders == null || matchingProviders.size() == 0) return null;

        long timeAgo = System.currentTimeMillis() - locationMaxAgeMillis;

        for (String provider : matchingProviders) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null)
            {
                float accuracy = location.getAccuracy();
                long time = location.getTime();

                // A smaller accuracy value means a tighter fix, so among recent fixes the lowest
                // wins whatever its time; e.g. 20 m beats 50 m.
                if ((time > timeAgo && accuracy < bestAccuracy))
                {
                    bestResult = location;
                    bestAccuracy = accuracy;
                    bestTime = time;
                }
                else if (time < timeAgo && bestAccuracy == Float.MAX_VALUE && time > bestTime)
                {
                    // A stale fix is taken only while no recent fix has been chosen (bestAccuracy
                    // is still MAX_VALUE), and the newest stale one is preferred; a recent fix
                    // found later replaces it.
                    bestResult = location;
                    bestTime = time;
                }
            }
        }

        if (bestResult != null) {
            // doubleToLongBits keeps the exact value in a long preference, and longBitsToDouble
            // below undoes it.
            preferences.getLastLatitude().put(Double.doubleToLongBits(bestResult.getLatitude()));
            preferences.getLastLongitude().put(Double.doubleToLongBits(bestResult.getLongitude()));
        }
        
        return bestResult;
    }
    
    public double getSavedLatitude() {
    	long savedLatitude = preferences.getLastLatitude().getOr(0);
    	// Bits of 0 mean nothing was saved, so the fixed coordinates are returned; a stored 0.0
    	// also has bits 0 and reads back as the fallback.
    	return savedLatitude != 0 ? Double.longBitsToDouble(savedLatitude) : 37.537163341572644;
    }
    
    public double getSavedLongitude() {
    	long savedLongitude = preferences.getLastLongitude().getOr(0);
    	return savedLongitude != 0 ? Double.longBitsToDouble(savedLongitude) : 127.00552603699535;
    }
}
