/*
 * On each page change, updates the viewer's counter and arrow images, then records an analytics
 * event with the new zero-based position.
 */
package net.daum.android.joy.gui.posting;

import android.support.v4.view.ViewPager;

import net.daum.android.joy.JoyBaseApplication;

class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PostingPhotoViewer owner;

    PhotoPageChangeListener(PostingPhotoViewer owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        owner.updateCounter(position);
        JoyBaseApplication.trackEvent("포토 뷰어 페이지 이동", "PageSelected", position + "페이지로 이동", (long) position);
    }
}
