/*
 * Declares only root URL and RestTemplate access, both inherited from RestClientRootUrl and
 * RestClientSupport, and defines no requests.
 */
package net.daum.android.joy.rest.api;

import net.daum.android.joy.rest.ProxyableApi;

import org.androidannotations.api.rest.RestClientRootUrl;
import org.androidannotations.api.rest.RestClientSupport;

@ProxyableApi
public interface StoryBaseApi extends RestClientRootUrl, RestClientSupport {
}
