/*
 * Declares reverse geocoding, which turns a latitude and longitude plus a language into a
 * GoogleGeocoderResult.
 */
package net.daum.android.joy.rest.api;

import net.daum.android.joy.model.write.GoogleGeocoderResult;

import org.androidannotations.api.rest.RestClientRootUrl;
import org.androidannotations.api.rest.RestClientSupport;

public interface GoogleGeocoderApi extends RestClientRootUrl, RestClientSupport {
  GoogleGeocoderResult geocode(double lat, double lng, String language);
}
