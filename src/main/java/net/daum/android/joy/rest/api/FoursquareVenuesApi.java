/*
 * Builds GET requests against a venue search service and decodes each JSON reply into a
 * VenuesSearchResult. The three search methods share one shape: they fill a map of URI variables,
 * append a fixed path and query template to the root URL, and let the RestTemplate expand the
 * placeholders, send the request and convert the body. Both the template and the root URL are
 * mutable fields read on every call, so replacing either affects only later requests.
 */
package net.daum.android.joy.rest.api;

import android.content.Context;

import java.util.HashMap;

import net.daum.android.joy.model.write.VenuesSearchResult;

import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class FoursquareVenuesApi implements VenuesApi {

	private RestTemplate restTemplate;
	private String baseUrl;
	// when set, receives REST errors instead of having them rethrown
	private org.androidannotations.api.rest.RestErrorHandler errorHandler;

	public FoursquareVenuesApi(Context context) {
		restTemplate = new RestTemplate();
		// The root URL comes from the joy.foursquare.url system property when it is present, read
		// once here. Paths are appended with concat, so the value must not end with a slash.
		baseUrl = System.getProperty("joy.foursquare.url", "https://" + "api.foursquare.com");

		// These converters are appended after the defaults, so a default converter that accepts
		// the response type is tried first. A template installed later through setRestTemplate(RestTemplate)
		// lacks both of them.
		restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
		restTemplate.getMessageConverters().add(new org.springframework.http.converter.json.GsonHttpMessageConverter());
	}

	@Override
	public RestTemplate getRestTemplate() {
		return restTemplate;
	}

	@Override
	public void setRestTemplate(RestTemplate value) {
		this.restTemplate = value;
	}

	@Override
	public String getRootUrl() {
		return this.baseUrl;
	}

	@Override
	public void setRootUrl(String value) {
		this.baseUrl = value;
	}

	@Override
	public VenuesSearchResult searchTopVenue(double lat, double lng, String version) {
		// Stays null when the error handler absorbs a failure, so callers see null rather than an
		// exception in that case.
		VenuesSearchResult returnValue = null;

		try{  
			HashMap<String, Object> uriVariables = new HashMap<String, Object>();
			uriVariables.put("v", version);
			// Coordinates are boxed Doubles and expand through their toString, so lat 37.5 and lng
			// 127.0 yield ll=37.5,127.0.
			uriVariables.put("lng", lng);
			uriVariables.put("lat", lat);
			// limit=1 asks the service for at most one venue, and it is the only difference from
			// the searchVenues request.
			String url = baseUrl.concat("/v2/venues/search?ll={lat},{lng}&v={v}&limit=1&client_id=YOUR_FOURSQUARE_CLIENT_ID&client_secret=YOUR_FOURSQUARE_CLIENT_SECRET");
			returnValue = restTemplate.exchange(
					url
					, HttpMethod.GET, null,
					VenuesSearchResult.class,
					uriVariables).getBody();
		} catch(NestedRuntimeException e) {
			// NestedRuntimeException covers Spring's RestClientException family, including HTTP
			// error statuses and I/O failures; without a handler it propagates unchanged.
			if(this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}
	
	@Override
	public VenuesSearchResult searchVenues(double lat, double lng, String version) {
		VenuesSearchResult returnValue = null;

		try{  
			HashMap<String, Object> uriVariables = new HashMap<String, Object>();
			uriVariables.put("v", version);
			uriVariables.put("lng", lng);
			uriVariables.put("lat", lat);
			String url = baseUrl.concat("/v2/venues/search?ll={lat},{lng}&v={v}&client_id=YOUR_FOURSQUARE_CLIENT_ID&client_secret=YOUR_FOURSQUARE_CLIENT_SECRET");
			returnValue = restTemplate.exchange(
					url
					, HttpMethod.GET, null,
					VenuesSearchResult.class,
					uriVariables).getBody();
		} catch(NestedRuntimeException e) {
			if(this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}
	
	@Override
	public VenuesSearchResult searchVenuesByQuery(String query, String version) {
		VenuesSearchResult returnValue = null;

		try{  
			HashMap<String, Object> uriVariables = new HashMap<String, Object>();
			uriVariables.put("v", version);
			uriVariables.put("query", query);
			// Searches by text alone: unlike the other two methods, no ll coordinates are sent,
			// and intent=global is added.
			String url = baseUrl.concat("/v2/venues/search?query={query}&v={v}&intent=global&client_id=YOUR_FOURSQUARE_CLIENT_ID&client_secret=YOUR_FOURSQUARE_CLIENT_SECRET");
			returnValue = restTemplate.exchange(
					url
					, HttpMethod.GET, null,
					VenuesSearchResult.class,
					uriVariables).getBody();
		} catch(NestedRuntimeException e) {
			if(this.errorHandler != null)
				this.errorHandler.onRestClientExceptionThrown(e);
			else
				throw e;
		}

		return returnValue;
	}
}
