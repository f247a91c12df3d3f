package net.daum.android.joy.gui.posting;

import android.support.v4.view.cj;

import net.daum.android.joy.JoyBaseApplication;

/**
 * Keeps the counter and arrow icons in step with the pager and records each page position.
 */
class PhotoPageChangeListener extends cj {
    final PostingPhotoViewer owner;

    PhotoPageChangeListener(PostingPhotoViewer owner) {
        this.owner = owner;
    }

    @Override
    public void a(int position) {
        owner.updateCounter(position);
        JoyBaseApplication.trackEvent("포토 뷰어 페이지 이동", "PageSelected", position + "페이지로 이동", (long) position);
    }
}
