/*
 * Click handler bound to the dashboard header view; each tap calls the list activity's
 * onStoreOverlayClose and ignores the view.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class AssetDashboardHeaderClickListener implements View.OnClickListener {
    final PostingListActivity_ activity;

    AssetDashboardHeaderClickListener(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onStoreOverlayClose();
    }
}
