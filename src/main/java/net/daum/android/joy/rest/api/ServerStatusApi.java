package net.daum.android.joy.rest.api;

import net.daum.android.joy.model.ServerStatus;
import net.daum.android.joy.rest.ProxyableApi;

/**
 * Service to get the server status.
 *
 */
@ProxyableApi
public interface ServerStatusApi extends org.a.a.b.a_2, org.a.a.b.b {


    /**
     * Gets server status
     */
    ServerStatus getServerStatus();

}
