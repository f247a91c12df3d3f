/*
 * Fetches a group's assets through AssetApi, choosing the endpoint by asset type, either
 * group-wide or through the getPrevious calls for one user, plus per-member stats. A subclass must
 * assign restClient and assetApi and then call applyPostProcessor before any request.
 */
package net.daum.android.joy.facade;

import net.daum.android.joy.model.AssetList;
import net.daum.android.joy.model.AssetStats;
import net.daum.android.joy.model.AssetType;
import net.daum.android.joy.rest.ApiRequestPostProcessor;
import net.daum.android.joy.rest.api.AssetApi;

public class AssetRepository {

    ApiRequestPostProcessor restClient;

    AssetApi assetApi;

    public void setRootUrl(String rootUrl) {
        assetApi.setRootUrl(rootUrl);
    }

    void applyPostProcessor() {
        restClient.postProcess(assetApi);
    }

    public AssetList getAssets(String groupId, AssetType assetType) {
        // VIDEO and VOICE share the media endpoint, and any type not listed falls back to images
        // as PHOTO does. assetType must not be null, since a switch on a null enum throws
        // NullPointerException.
        switch (assetType) {
            case LOCATION:
                return assetApi.getLocations(groupId);
            case LINK:
                return assetApi.getLinks(groupId);
            case PHOTO:
                return assetApi.getImages(groupId);
            case VIDEO:
            case VOICE:
                return assetApi.getMedia(groupId);
            default:
                return assetApi.getImages(groupId);
        }
    }

    public AssetList getAssetsByUser(String groupId, String userId, AssetType assetType) {
        // Uses the same type mapping as getAssets but with the per-user endpoints; for example,
        // VOICE for user u goes to getPreviousMedia(groupId, u).
        switch (assetType) {
            case LOCATION:
                return assetApi.getPreviousLocations(groupId, userId);
            case LINK:
                return assetApi.getPreviousLinks(groupId, userId);
            case PHOTO:
                return assetApi.getPreviousImages(groupId, userId);
            case VIDEO:
            case VOICE:
                return assetApi.getPreviousMedia(groupId, userId);
            default:
                return assetApi.getPreviousImages(groupId, userId);
        }
    }

    public AssetStats getAssetStats(String groupId, String memberId) {
        return assetApi.getDashboard(groupId, memberId);
    }
}
