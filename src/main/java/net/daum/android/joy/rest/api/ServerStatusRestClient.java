package net.daum.android.joy.rest.api;

import android.content.Context;

import net.daum.android.joy.model.ServerStatus;

import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * android RestTemplate를 이용하는 REST client.
 * REST API를 서버로 부터 요청한다.
 *
 */
public final class ServerStatusRestClient implements ServerStatusApi {

    private RestTemplate restTemplate;

    private String baseUrl;

    private org.androidannotations.api.rest.RestErrorHandler errorHandler;


    public ServerStatusRestClient(Context context) {
        restTemplate = new RestTemplate();
        // setRootUrl(String) can replace this base URL. Any replacement must not end with a slash, because
        // paths are joined with concat.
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


    /**
     * 서버 적검상태를 가져온다.
     */
    @Override
    public ServerStatus getServerStatus(){
        String targetUrl = null;
        ServerStatus result = null;

        try {

            // The path has no template variables, so the exchange below passes none.
            targetUrl = baseUrl.concat("/status/server.json");

            ResponseEntity<ServerStatus> response = restTemplate.exchange(targetUrl, HttpMethod.GET, null, ServerStatus.class);
            result = response.getBody();
        } catch (NestedRuntimeException e) {

            // If errorHandler takes the failure and returns, this method returns null, so callers
            // cannot tell a handled failure from an empty body.
            if (errorHandler != null) {
                errorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }

        }
        
        
        return result;
    }
}
