/*
 * Keeps activity.currentMedia in step with the preview pager. The page position is used as an
 * index into activity.mediaFiles, and then the select button is refreshed.
 */
package net.daum.android.joy.gui.multimedia;

import android.support.v4.view.ViewPager;

/**
 * 사진들이 들어있는 리스트중에 선택된 사진을 저장합니다.
 *
 */
class MediaStorePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MediaStorePickerActivity activity;
    
    MediaStorePageChangeListener(final MediaStorePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentMedia = activity.mediaFiles.get(position);
        activity.updatePreviewSelectButton();
    }

}
