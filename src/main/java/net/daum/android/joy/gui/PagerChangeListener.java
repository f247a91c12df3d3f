/*
 * Page change listener that keeps the viewer's page counter current and logs each page move, with
 * the page index as the event value.
 */
package net.daum.android.joy.gui;

import android.support.v4.view.ViewPager;

import net.daum.android.joy.JoyBaseApplication;

class PagerChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PhotoViewerActivity viewer;

    PagerChangeListener(PhotoViewerActivity photoViewerActivity_) {
        super();
        viewer = photoViewerActivity_;
    }

    @Override
    public void onPageSelected(int page) {
        // While a caption is shown it stays fixed; otherwise selecting page index 2 shows "3/N".
        if (viewer.caption == null) {
            viewer.updatePageText(page);
        }
        JoyBaseApplication.trackEvent("심플 포토 뷰어 페이지 이동", "PageSelected", page + "페이지로 이동",
                Long.valueOf(page));
    }
}
