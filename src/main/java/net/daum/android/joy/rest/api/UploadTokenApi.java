/*
 * Declares one call that fetches an UploadToken, plus the root-URL and RestTemplate accessors
 * inherited from both annotation-library interfaces.
 */
package net.daum.android.joy.rest.api;

import net.daum.android.joy.model.write.UploadToken;
import net.daum.android.joy.rest.ProxyableApi;

/**
 * Service to get an upload token.
 *
 */
@ProxyableApi
public interface UploadTokenApi extends org.androidannotations.api.rest.RestClientRootUrl, org.androidannotations.api.rest.RestClientSupport {

    UploadToken getUploadToken();
}
