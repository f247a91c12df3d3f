/*
 * Slide-out listener that hides contentView when the animation starts. It does nothing on end or
 * repeat, so contentView stays hidden until ContentFadeListener shows it again.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
    final AssetDashboardLayout layout;

    HideAnimationListener(AssetDashboardLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        layout.contentView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
