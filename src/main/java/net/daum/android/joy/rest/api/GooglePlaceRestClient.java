/*
 * Fetches place details from a remote place-details endpoint and decodes the JSON reply into
 * GooglePlaceDetailResult. The constructor creates the template, appends its converters and picks
 * a root URL. getDetail joins that root with a fixed path, fills the reference and language
 * placeholders from a map, and issues a GET. A Spring NestedRuntimeException goes to errorHandler
 * when one is set, and null is then returned; otherwise the exception reaches the caller.
 */
package net.daum.android.joy.rest.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.daum.android.joy.model.write.GooglePlaceDetailResult;

import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class GooglePlaceRestClient implements GooglePlaceDetailApi {

    private RestTemplate restTemplate;

    private String baseUrl;

    private org.androidannotations.api.rest.RestErrorHandler errorHandler;


    public GooglePlaceRestClient(Context context) {
        restTemplate = new RestTemplate();
        // The joy.places.url system property overrides the built-in root. The root must not end
        // with a slash, because paths are appended with concat.
        baseUrl = System.getProperty("joy.places.url", "https://maps.googleapis.com");
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
        // Gson decodes the JSON reply into GooglePlaceDetailResult, and the string converter
        // covers plain-text bodies.
        restTemplate.getMessageConverters().add(new org.springframework.http.converter.json.GsonHttpMessageConverter());
        
    }


    /** Returns the RestTemplate. */
    @Override
    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    /** Sets the RestTemplate. */
    @Override
    public void setRestTemplate(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
    }


    /** Returns the base URL. */
    @Override
    public String getRootUrl() {
        return baseUrl;
    }


    /** Sets the base URL. */
    @Override
    public void setRootUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }



    @Override
    public GooglePlaceDetailResult getDetail(String reference,String lang){
        String targetUrl;
        Map<String, String> vars = null;
        GooglePlaceDetailResult result = null;
        try {
            vars = new HashMap<String, String>();
            vars.put("language",lang);
            vars.put("reference",reference);
            // RestTemplate fills the placeholders from vars by name and URL-encodes the values.
            // With reference "abc" and lang "ko", the query carries reference=abc&language=ko.
            targetUrl = baseUrl.concat("/maps/api/place/details/json?reference={reference}&language={language}&key=YOUR_API_KEY&sensor=true");

            ResponseEntity<GooglePlaceDetailResult> response =  restTemplate.exchange(targetUrl, HttpMethod.GET, null, GooglePlaceDetailResult.class, vars);
            result = response.getBody();

        } catch (NestedRuntimeException e) {

            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }

        }
        return result;
    }
}
