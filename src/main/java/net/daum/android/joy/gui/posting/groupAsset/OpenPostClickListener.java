/*
 * Forwards a tap to the held layout's onOpenPostClicked, which in AssetDashboardLayout hides the
 * dashboard and opens the write menu under a posting list host.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

class OpenPostClickListener implements View.OnClickListener {
    final AssetDashboardLayout_ layout;

    OpenPostClickListener(AssetDashboardLayout_ layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.onOpenPostClicked();
    }
}
