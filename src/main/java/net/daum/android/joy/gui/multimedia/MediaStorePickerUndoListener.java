/*
 * Forwards a click to the activity's togglePreviewTopLayout, which shows or hides the top layout
 * of the preview.
 */
package net.daum.android.joy.gui.multimedia;

import android.view.View;

/**
 * 클릭 시 미리보기 상단 레이아웃을 토글합니다.
 *
 */
class MediaStorePickerUndoListener implements View.OnClickListener {
    final MediaStorePickerActivity activity;
    
    MediaStorePickerUndoListener(final MediaStorePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePreviewTopLayout();
    }
}
