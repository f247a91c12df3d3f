/*
 * Declares place autocompletion, which takes a typed keyword near a latitude and longitude, in a
 * given language, and returns a GooglePlaceAutoCompleteResult.
 */
package net.daum.android.joy.rest.api;

import net.daum.android.joy.model.write.GooglePlaceAutoCompleteResult;

import org.androidannotations.api.rest.RestClientRootUrl;
import org.androidannotations.api.rest.RestClientSupport;

public interface GooglePlaceApi extends RestClientRootUrl, RestClientSupport {
  GooglePlaceAutoCompleteResult autocompletePlace(double lat, double lng, String keyword, String language);
}
