package net.daum.android.joy.rest;

import org.androidannotations.api.rest.RestClientSupport;

/**
 * Sets up the RestTemplate of a freshly created API client; the facades call it once per client.
 */
public interface ApiRequestPostProcessor {

    void postProcess(RestClientSupport api);
}
