/*
 * Forwards a click to the activity's capturePhoto method.
 */
package net.daum.android.joy.gui.multimedia;

import android.view.View;

/**
 * 클릭 시 capturePhoto를 호출합니다.
 *
 */
class MediaStorePickerFirstButtonListener implements View.OnClickListener {
    final MediaStorePickerActivity activity;
    
    MediaStorePickerFirstButtonListener(final MediaStorePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.capturePhoto();
    }
}
