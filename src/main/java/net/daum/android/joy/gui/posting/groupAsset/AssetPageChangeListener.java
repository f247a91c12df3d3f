package net.daum.android.joy.gui.posting.groupAsset;

import android.support.v4.view.cj;

class AssetPageChangeListener extends cj {

    final AssetViewerBaseActivity activity;

    AssetPageChangeListener(AssetViewerBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        // The page being left has its voice player released before currentAsset moves on, because
        // releaseVoicePlayer reads currentAsset.
        if (activity.currentAsset != null) {
            activity.releaseVoicePlayer();
        }
        activity.currentAsset = activity.assets.get(position);
        activity.bindAsset(activity.currentAsset);
    }
}
