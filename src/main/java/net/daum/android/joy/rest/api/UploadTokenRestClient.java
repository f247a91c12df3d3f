/*
 * GETs an upload token from a fixed path under the configured root and decodes it into
 * UploadToken. The template and root can be replaced through the setters and are read at call
 * time, so a change affects later calls only. Spring request failures go to errorHandler when it
 * is set, which leaves a null result; otherwise they propagate.
 */
package net.daum.android.joy.rest.api;

import android.content.Context;

import net.daum.android.joy.model.write.UploadToken;

import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * android RestTemplate를 이용하는 REST client.
 * REST API를 서버로 부터 요청한다.
 *
 */
public final class UploadTokenRestClient implements UploadTokenApi {
    private RestTemplate restTemplate;

    private String baseUrl;

    private org.androidannotations.api.rest.RestErrorHandler errorHandler;

    public UploadTokenRestClient(Context context) {
        restTemplate = new RestTemplate();
        // Paths are appended with concat, so any root set later must not end with a slash.
        baseUrl = "https://apihub.example/storyg/v1";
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
    public UploadToken getUploadToken(){
        String targetUrl = null;
        UploadToken result = null;

        try {

            targetUrl = baseUrl.concat("/thirdparty/example/token.json");

            // No URI variables are passed, so the path must contain no {…} placeholders.
            ResponseEntity<UploadToken> response = restTemplate.exchange(targetUrl, HttpMethod.GET, null, UploadToken.class);
            result = response.getBody();
        } catch (NestedRuntimeException e) {

            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }

        }


        // Null when the handler absorbed a failure.
        return result;
    }
}
