/*
 * Forwards photo taps to the owning pager adapter's click listener and ignores the tap
 * coordinates. That listener must be set before a tap arrives.
 */
package net.daum.android.joy.gui;

import android.view.View;

class ViewTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {

    final ImagePagerAdapter owner;

    ViewTapListener(ImagePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        owner.clickListener.onClick(view);
    }
}
