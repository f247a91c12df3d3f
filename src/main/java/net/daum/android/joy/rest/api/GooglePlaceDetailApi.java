/*
 * Declares a single lookup that takes a place name and a language and returns a
 * GooglePlaceDetailResult.
 */
package net.daum.android.joy.rest.api;

import net.daum.android.joy.model.write.GooglePlaceDetailResult;

import org.androidannotations.api.rest.RestClientRootUrl;
import org.androidannotations.api.rest.RestClientSupport;

public interface GooglePlaceDetailApi extends RestClientRootUrl, RestClientSupport {
  GooglePlaceDetailResult getDetail(String inputPlaceName, String language);
}
