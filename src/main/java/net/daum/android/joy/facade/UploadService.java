/*
 * Supplies upload tokens: prepareUpload points uploadApi at a server root url, and
 * requestUploadToken asks it for a token. registerApi hands only uploadApi, not chunkedUploadApi,
 * to the registry.
 */
package net.daum.android.joy.facade;

import net.daum.android.joy.model.write.UploadToken;
import net.daum.android.joy.rest.ApiRequestPostProcessor;
import net.daum.android.joy.rest.api.StoryBaseApi;
import net.daum.android.joy.rest.api.UploadTokenApi;

public class UploadService {

    ApiRequestPostProcessor apiRegistry;
    UploadTokenApi uploadApi;
    StoryBaseApi chunkedUploadApi;

    void registerApi() {
        apiRegistry.postProcess(uploadApi);
    }

    public void prepareUpload(final String serverUrl) {
        uploadApi.setRootUrl(serverUrl);
    }

    public UploadToken requestUploadToken() {
        return uploadApi.getUploadToken();
    }
}
