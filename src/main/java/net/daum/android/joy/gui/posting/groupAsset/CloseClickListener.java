/*
 * Forwards a tap to the held layout's onCloseClicked, which in AssetDashboardLayout hides the
 * dashboard with animation and logs an event.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final AssetDashboardLayout_ layout;

    CloseClickListener(AssetDashboardLayout_ layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.onCloseClicked();
    }
}
