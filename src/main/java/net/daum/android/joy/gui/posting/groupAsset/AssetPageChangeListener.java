/*
 * Keeps AssetViewerBaseActivity's currentAsset in step with the pager. The voice player is
 * released before currentAsset is replaced, because releaseVoicePlayer looks up the outgoing
 * asset's page.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.support.v4.view.ViewPager;

class AssetPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final AssetViewerBaseActivity activity;

    AssetPageChangeListener(AssetViewerBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.currentAsset != null) {
            activity.releaseVoicePlayer();
        }
        activity.currentAsset = activity.assets.get(position);
        activity.bindAsset(activity.currentAsset);
    }
}
