package net.daum.android.joy.rest.api;

import net.daum.android.joy.model.write.VenuesSearchResult;

/**
 * Venue searches. FoursquareVenuesApi sends version as the v query parameter.
 */
public interface VenuesApi extends org.a.a.b.a_2, org.a.a.b.b {

	VenuesSearchResult searchVenues(double lat, double lng, String version);
	VenuesSearchResult searchVenuesByQuery(String query, String version);
	VenuesSearchResult searchTopVenue(double lat, double lng, String version);

}
