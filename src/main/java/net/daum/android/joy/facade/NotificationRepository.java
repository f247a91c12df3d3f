/*
 * Holds a StoryCoreApi client; a subclass assigns it and restClient and then calls
 * applyPostProcessor, and setRootUrl redirects it.
 */
package net.daum.android.joy.facade;

import net.daum.android.joy.rest.ApiRequestPostProcessor;
import net.daum.android.joy.rest.api.StoryCoreApi;

public class NotificationRepository {

    ApiRequestPostProcessor restClient;

    StoryCoreApi storyCoreApi;

    public void setRootUrl(String rootUrl) {
        storyCoreApi.setRootUrl(rootUrl);
    }

    void applyPostProcessor() {
        restClient.postProcess(storyCoreApi);
    }
}
