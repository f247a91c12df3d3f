/*
 * Venue lookups by text query, by nearby position, or for the top venue at a position; each passes
 * the same fixed string as its last api argument. registerInterceptor needs application and
 * venueApi to be set first.
 */
package net.daum.android.joy.facade;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.model.write.VenuesSearchResult;
import net.daum.android.joy.rest.RateLimitInterceptorSingleton;
import net.daum.android.joy.rest.api.VenuesApi;

import org.springframework.web.client.RestTemplate;

public class VenueSearchService {

    JoyBaseApplication application;
    protected VenuesApi venueApi;

    void registerInterceptor() {
        RestTemplate template = venueApi.getRestTemplate();
        RateLimitInterceptorSingleton rateLimiter = RateLimitInterceptorSingleton.getInstance(application);

        List<org.springframework.http.client.ClientHttpRequestInterceptor> list = new ArrayList<org.springframework.http.client.ClientHttpRequestInterceptor>();
        list.add(rateLimiter);
        // setInterceptors replaces the template's whole list, so the rate limiter becomes the only
        // interceptor, and any interceptor the client set up earlier is dropped.
        template.setInterceptors(list);
    }

    public VenuesSearchResult searchVenues(String query) {
        return venueApi.searchVenuesByQuery(query, "20140610");
    }

    public VenuesSearchResult searchNearbyVenues(double lat, double lng) {
        return venueApi.searchVenues(lat, lng, "20140610");
    }

    public VenuesSearchResult searchWithin(double lat, double lng) {
        return venueApi.searchTopVenue(lat, lng, "20140610");
    }
}
