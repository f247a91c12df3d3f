/*
 * Declares the three venue-search calls, plus the inherited root-URL and RestTemplate accessors
 * that FoursquareVenuesApi implements, each search returning a VenuesSearchResult.
 */
package net.daum.android.joy.rest.api;

import net.daum.android.joy.model.write.VenuesSearchResult;

public interface VenuesApi extends org.androidannotations.api.rest.RestClientRootUrl, org.androidannotations.api.rest.RestClientSupport {

	VenuesSearchResult searchVenues(double lat, double lng, String version);
	VenuesSearchResult searchVenuesByQuery(String query, String version);
	VenuesSearchResult searchTopVenue(double lat, double lng, String version);

}
