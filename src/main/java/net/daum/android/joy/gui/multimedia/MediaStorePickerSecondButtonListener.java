/*
 * Forwards a click to the activity's captureVideo method.
 */
package net.daum.android.joy.gui.multimedia;

import android.view.View;

/**
 * 클릭 시 captureVideo를 호출합니다.
 *
 */
class MediaStorePickerSecondButtonListener implements View.OnClickListener {
    final MediaStorePickerActivity activity;
    
    MediaStorePickerSecondButtonListener(final MediaStorePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captureVideo();
    }
}
