/*
 * Slide-in listener for the dashboard. It hides contentView while the panel moves and shows it
 * again when the animation ends, so the content appears once the panel is in place.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;
import android.view.animation.Animation;

class ContentFadeListener implements Animation.AnimationListener {
    final AssetDashboardLayout layout;

    ContentFadeListener(AssetDashboardLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        layout.contentView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
