/*
 * Exposes the server status api: the root url can be read or replaced, and the status fetched.
 * Both fields are set by ServerServiceImpl before registerApi is called.
 */
package net.daum.android.joy.facade;

import net.daum.android.joy.model.ServerStatus;
import net.daum.android.joy.rest.ApiRequestPostProcessor;
import net.daum.android.joy.rest.api.ServerStatusApi;

public class ServerService {

    void registerApi() {
        apiRegistry.postProcess(serverApi);
    }

    ApiRequestPostProcessor apiRegistry;
    ServerStatusApi serverApi;

    public void setServerUrl(final String serverUrl) {
        serverApi.setRootUrl(serverUrl);
    }

    public String getServerUrl() {
        return serverApi.getRootUrl();
    }

    public ServerStatus getServerStatus() {
        return serverApi.getServerStatus();
    }
}
