/*
 * Declares the group asset queries. Links, media, locations and images each have two calls: a
 * first-page call that takes only a group id, and a "Previous" call that also takes the id of the
 * last post already held. A dashboard statistics query completes the set.
 */
package net.daum.android.joy.rest.api;

import net.daum.android.joy.model.AssetList;
import net.daum.android.joy.model.AssetStats;
import net.daum.android.joy.rest.ProxyableApi;

import org.androidannotations.api.rest.RestClientRootUrl;
import org.androidannotations.api.rest.RestClientSupport;

@ProxyableApi
public interface AssetApi extends RestClientRootUrl, RestClientSupport {

    AssetList getPreviousLinks(String groupId, String lastPostId);

    AssetList getLinks(String groupId);
    
    AssetList getPreviousMedia(String groupId, String lastPostId);

    AssetList getMedia(String groupId);
    
    AssetList getPreviousLocations(String groupId, String lastPostId);

    AssetList getLocations(String groupId);
    
    AssetList getPreviousImages(String groupId, String lastPostId);

    AssetList getImages(String groupId);   
    
    AssetStats getDashboard(String groupId, String periodType);
}
