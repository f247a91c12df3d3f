/*
 * On click, hides the preview first and then has the activity refresh its screen through
 * refreshAfterChange.
 */
package net.daum.android.joy.gui.multimedia;

import android.view.View;

/**
 * 미리보기를 숨기고 화면을 갱신합니다.
 *
 */
class MediaStorePickerResetListener implements View.OnClickListener {
    final MediaStorePickerActivity activity;
    
    MediaStorePickerResetListener(final MediaStorePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hidePreview();
        activity.refreshAfterChange();
    }
}
