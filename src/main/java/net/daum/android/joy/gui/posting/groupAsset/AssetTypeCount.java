/*
 * Pairs an asset type with its count for one row of the dashboard count list.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import net.daum.android.joy.model.AssetType;

public class AssetTypeCount {
    public AssetType type;
    public Integer count;

    public AssetTypeCount(AssetType viewType, Integer assetCount) {
        this.type = viewType;
        this.count = assetCount;
    }
}
