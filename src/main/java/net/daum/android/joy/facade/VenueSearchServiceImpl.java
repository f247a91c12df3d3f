/*
 * Lazily builds the single VenueSearchService. The application comes from JoyApplication_ rather
 * than from the passed context, which is reduced to the application context. Later calls return
 * the same instance.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.rest.api.FoursquareVenuesApi;

public final class VenueSearchServiceImpl extends VenueSearchService {

    private static VenueSearchServiceImpl instance;
    private Context context;

    private VenueSearchServiceImpl(Context context) {
        this.context = context;
    }

    public static VenueSearchServiceImpl getInstance(Context context) {
        if (instance == null) {
            // Clears the view-change notifier while building, and restores it afterwards.
            org.androidannotations.api.view.OnViewChangedNotifier modCtx = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            instance = new VenueSearchServiceImpl(context.getApplicationContext());
            instance.initialize();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(modCtx);
        }
        return instance;
    }

    private void initialize() {
        application = JoyApplication_.getApplicationInstance();
        venueApi = new FoursquareVenuesApi(context);
        // Must come after both assignments, since it reads venueApi's template and passes
        // application to the rate limiter.
        registerInterceptor();
    }
}
