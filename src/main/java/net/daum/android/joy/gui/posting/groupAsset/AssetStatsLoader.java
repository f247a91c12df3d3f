/*
 * Fetches a group's asset stats for AssetDashboardLayout and binds them. The constructor picks the
 * scope: counts only when the same group was loaded last, everything otherwise. On result, the
 * layout's stats are either replaced or have just their counts updated. Then bindStats runs,
 * lastGroupId is recorded, and analytics events report the totals.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.AssetStats;
import net.daum.android.joy.model.AssetType;
import net.daum.android.joy.model.Group;

class AssetStatsLoader extends AuthenticatedTask<AssetStats> {
    final AssetDashboardLayout outer;
    private final Group group;

    private final String statsScope;

    protected AssetStatsLoader(AssetDashboardLayout outer, Context context, Group group) {
        super(context);
        this.outer = outer;
        this.group = group;

        // For example, lastGroupId is null on the first show, so the scope is all. Showing the
        // same group again gives count, which reuses the stored photos.
        if (outer.lastGroupId != null && org.apache.commons.lang.StringUtils.equals(outer.lastGroupId, group.id)) {
            statsScope = "count";
        } else {
            statsScope = "all";
        }
    }

    protected AssetStats finishTask() {
        return outer.dataManager.getAssetStats(group.id, statsScope);
    }

    @Override
    protected void onResult(AssetStats stats) {
        onStatsLoaded(stats);
    }

    @Override
    protected AssetStats cancelTask() {
        return finishTask();
    }

    protected void onStatsLoaded(AssetStats loaded) {
        outer.titleText.setText(group.name);

        // A count result replaces only assetsCount, so outer.stats must already hold an earlier
        // full result.
        if (statsScope.equals("all")) {
            outer.stats = loaded;
        } else {
            outer.stats.assetsCount = loaded.assetsCount;
        }

        outer.bindStats(outer.stats, group);

        outer.lastGroupId = group.id;

        // A total above zero sends one presence event and five count events. A total of zero sends
        // only the presence event, with value 0.
        long assetCount = outer.stats.assetsCount.getTotal();
        if (assetCount > 0) {
            JoyBaseApplication.trackEvent("대시보드 통계", "hasAsset", "저장소 아이템 존재 여부", 1L);
            JoyBaseApplication.trackEvent("대시보드 통계", "count", "ALL", assetCount);
            JoyBaseApplication.trackEvent("대시보드 통계", "count", "" + AssetType.PHOTO, (long) outer.stats.assetsCount.imageCount);
            JoyBaseApplication.trackEvent("대시보드 통계", "count", "" + AssetType.VIDEO, (long) outer.stats.assetsCount.movieCount);
            JoyBaseApplication.trackEvent("대시보드 통계", "count", "" + AssetType.LINK, (long) outer.stats.assetsCount.linkCount);
            JoyBaseApplication.trackEvent("대시보드 통계", "count", "" + AssetType.LOCATION, (long) outer.stats.assetsCount.placeCount);
        } else {
            JoyBaseApplication.trackEvent("대시보드 통계", "hasAsset", "저장소 아이템 존재 여부", 0L);
        }
    }
}
