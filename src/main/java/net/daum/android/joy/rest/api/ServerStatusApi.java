package net.daum.android.joy.rest.api;

import net.daum.android.joy.model.ServerStatus;
import net.daum.android.joy.rest.ProxyableApi;

/**
 * Service to get the server status.
 *
 */
@ProxyableApi
public interface ServerStatusApi extends org.androidannotations.api.rest.RestClientRootUrl, org.androidannotations.api.rest.RestClientSupport {


    /**
     * Gets server status
     */
    ServerStatus getServerStatus();

}
