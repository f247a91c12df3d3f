/*
 * Supplies the single LocationProvider instance, created on the first request with the application
 * context and with its preferences and LocationManager filled in.
 */
package net.daum.android.joy.utils;

import android.content.Context;
import android.location.LocationManager;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationProvider extends BaseLocationProvider {
    private Context context;
    private static LocationProvider instance;
    
    private LocationProvider(Context context) {
        this.context = context;
    }
    
    public static LocationProvider getInstance(Context context) {
        if (instance == null) {
            // The notifier scope is cleared during construction and restored afterwards.
            OnViewChangedNotifier lastScope = OnViewChangedNotifier.replaceNotifier(null);
            instance = new LocationProvider(context.getApplicationContext());
            instance.initDependencies();
            OnViewChangedNotifier.replaceNotifier(lastScope);
        }
        return instance;
    }

    private void initDependencies() {
        // Both fields must be set here because the inherited methods use them without null checks.
        preferences = new JoyPreferences(context);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
