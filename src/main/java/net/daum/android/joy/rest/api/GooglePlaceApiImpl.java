/*
 * Requests place autocompletion with one GET, filling keyword, coordinates and language into a URI
 * template and converting the body into GooglePlaceAutoCompleteResult. The Gson and String
 * converters are attached in the constructor. The root URL comes from the joy.places.url system
 * property when that property is present. A NestedRuntimeException is passed to errorHandler when
 * one is set, followed by a null return, and is rethrown otherwise.
 */
package net.daum.android.joy.rest.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.daum.android.joy.model.write.GooglePlaceAutoCompleteResult;

import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class GooglePlaceApiImpl implements GooglePlaceApi {

  private RestTemplate restTemplate = new RestTemplate();

  @Override
  public RestTemplate getRestTemplate() {
    return restTemplate;
  }

  @Override
  public void setRestTemplate(RestTemplate restTemplate) {
    this.restTemplate = restTemplate;
  }

  /**
   * This is evaluated once per instance at construction, and setRootUrl replaces it afterwards.
   */
  private String baseUrl = System.getProperty("joy.places.url", "https://maps.googleapis.com");

  @Override
  public String getRootUrl() {
    return baseUrl;
  }

  @Override
  public void setRootUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  /**
   * When this is null, request failures propagate to the caller instead of yielding null.
   */
  private org.androidannotations.api.rest.RestErrorHandler errorHandler;

  public GooglePlaceApiImpl(Context context) {
    super();
    // Added only to the template created at field initialisation. A template later supplied
    // through setRestTemplate(RestTemplate) lacks them.
    this.restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
    this.restTemplate.getMessageConverters().add(new org.springframework.http.converter.json.GsonHttpMessageConverter());
  }

  @Override
  public GooglePlaceAutoCompleteResult autocompletePlace(double lat, double lng, String keyword, String language) {
    Map urlVariables = new HashMap();
    urlVariables.put("keyword", keyword);
    urlVariables.put("lng", lng);
    urlVariables.put("language", language);
    urlVariables.put("lat", lat);
    try {
      // radius, types and sensor are fixed in the template, and only keyword, lat, lng and
      // language vary. For example, keyword "cafe", lat 37.5 and lng 127.0 give
      // input=cafe&location=37.5,127.0.
      return (GooglePlaceAutoCompleteResult) restTemplate.exchange(
          baseUrl.concat(
              "/maps/api/place/autocomplete/json?input={keyword}&location={lat},{lng}&radius=500&types=establishment&language={language}&key=YOUR_GOOGLE_API_KEY&sensor=true"),
          HttpMethod.GET, null, net.daum.android.joy.model.write.GooglePlaceAutoCompleteResult.class, urlVariables)
          .getBody();
    } catch (NestedRuntimeException e) {
      if (errorHandler != null) {
        errorHandler.onRestClientExceptionThrown(e);
      } else {
        throw e;
      }
    }
    return null;
  }

}
