/*
 * Click handler bound to the dashboard show button; each tap calls the list activity's
 * onStoreOverlayOpen, which opens the overlay.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class AssetDashboardShowClickListener implements View.OnClickListener {
    final PostingListActivity_ activity;

    AssetDashboardShowClickListener(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onStoreOverlayOpen();
    }
}
