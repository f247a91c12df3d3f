/*
 * Stores a RestTemplate and a root URL for StoryCoreApi and makes no requests. Both values start
 * from the field initialisers below and change only through their setters, which replace them for
 * later readers.
 */
package net.daum.android.joy.rest.api;

import android.content.Context;

import org.springframework.web.client.RestTemplate;

public final class StoryCoreApiImpl implements StoryCoreApi {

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

    public StoryCoreApiImpl(Context context) {
            super();
    }
}
