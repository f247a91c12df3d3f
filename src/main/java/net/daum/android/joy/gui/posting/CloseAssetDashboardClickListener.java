/*
 * Click handler bound to the close-dashboard button; each tap calls onStoreOverlayClose, as the
 * header listener does for its view.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class CloseAssetDashboardClickListener implements View.OnClickListener {
    final PostingListActivity_ activity;

    CloseAssetDashboardClickListener(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onStoreOverlayClose();
    }
}
