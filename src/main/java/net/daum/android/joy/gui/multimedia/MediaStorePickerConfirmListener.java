/*
 * Forwards a button click to the activity's onDonePressed, which ends the picking.
 */
package net.daum.android.joy.gui.multimedia;

import android.view.View;

/**
 * 클릭 시 onDonePressed를 호출합니다.
 *
 */
class MediaStorePickerConfirmListener implements View.OnClickListener {
    final MediaStorePickerActivity activity;
    
    MediaStorePickerConfirmListener(final MediaStorePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDonePressed();
    }
}
