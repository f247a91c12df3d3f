/*
 * Callback for a host that reacts after AssetDashboardLayout is shown or hidden.
 */
package net.daum.android.joy.gui.posting.groupAsset;

public interface AssetDashboardListener {
    void onDashboardShown();

    void onDashboardHidden();
}
