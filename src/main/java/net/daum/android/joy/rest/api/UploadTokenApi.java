package net.daum.android.joy.rest.api;

import net.daum.android.joy.model.write.UploadToken;
import net.daum.android.joy.rest.ProxyableApi;

/**
 * Service to get an upload token.
 *
 */
@ProxyableApi
public interface UploadTokenApi extends org.a.a.b.a_2, org.a.a.b.b {

    /**
     * Takes no arguments; a null return means no token was read.
     */
    UploadToken getUploadToken();
}
