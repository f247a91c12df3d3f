/*
 * Performs reverse geocoding with one GET, using the coordinates and language as URI template
 * variables and converting the response into GoogleGeocoderResult. The constructor adds String and
 * Gson converters to the template built at field initialisation, and the root URL can come from a
 * system property. Failures follow the same rule as the other clients: a NestedRuntimeException
 * goes to errorHandler if one is set and null is returned; otherwise it is rethrown.
 */
package net.daum.android.joy.rest.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.daum.android.joy.model.write.GoogleGeocoderResult;

import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class GoogleGeocoderApiImpl implements GoogleGeocoderApi {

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
     * This is read once, when the instance is created. A system property set later does not change
     * it, but setRootUrl does.
     */
    private String baseUrl = System.getProperty("joy.geocoder.url", "https://maps.googleapis.com");

    @Override
    public String getRootUrl() {
          return baseUrl;
    }

    @Override
    public void setRootUrl(String baseUrl) {
          this.baseUrl = baseUrl;
    }

    /**
     * When this is null, a caught NestedRuntimeException is rethrown instead of producing a null
     * result.
     */
    private org.androidannotations.api.rest.RestErrorHandler errorHandler;

    public GoogleGeocoderApiImpl(Context context) {
            super();
            // These additions go onto the template created at field initialisation. A template
            // supplied later through setRestTemplate(RestTemplate) does not receive them.
            this.restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
        this.restTemplate.getMessageConverters().add(new org.springframework.http.converter.json.GsonHttpMessageConverter());
    }

    @Override
    public GoogleGeocoderResult geocode(double lat, double lng, String language) {
            Map urlVariables = new HashMap();
            // The doubles are expanded through their string form. For example, lat 37.5, lng 127.0
            // and language "en" give
            // <root>/maps/api/geocode/json?latlng=37.5,127.0&language=en&sensor=true.
            urlVariables.put("lng", lng);
            urlVariables.put("language", language);
            urlVariables.put("lat", lat);
            try {
                return (GoogleGeocoderResult) restTemplate.exchange(baseUrl.concat("/maps/api/geocode/json?latlng={lat},{lng}&language={language}&sensor=true"), HttpMethod.GET, null, net.daum.android.joy.model.write.GoogleGeocoderResult.class, urlVariables).getBody();
            } catch(NestedRuntimeException e) {
            if(errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

}
