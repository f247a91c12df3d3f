/*
 * Holds a replaceable RestTemplate and root URL for StoryBaseApi without issuing any request
 * itself. getRootUrl returns the default below until setRootUrl replaces it, and getRestTemplate
 * returns whatever setRestTemplate last stored.
 */
package net.daum.android.joy.rest.api;

import android.content.Context;

import org.springframework.web.client.RestTemplate;

public final class StoryBaseApiImpl implements StoryBaseApi {

    private RestTemplate restTemplate = new RestTemplate();

    @Override
    public RestTemplate getRestTemplate() {
          return restTemplate;
    }

    @Override
    public void setRestTemplate(RestTemplate restTemplate) {
          this.restTemplate = restTemplate;
    }

    private String baseUrl = "https://apihub.example/storyg/v1";

    @Override
    public String getRootUrl() {
          return baseUrl;
    }

    @Override
    public void setRootUrl(String baseUrl) {
          this.baseUrl = baseUrl;
    }

    public StoryBaseApiImpl(Context context) {
            super();
    }
}
