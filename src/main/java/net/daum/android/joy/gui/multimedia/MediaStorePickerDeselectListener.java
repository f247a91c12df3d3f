/*
 * Removes the media shown in the preview from the selection and refreshes the preview. No limit
 * check is needed, since removing an item never exceeds the limit.
 */
package net.daum.android.joy.gui.multimedia;

import android.view.View;

/**
 * 현재 미디어를 선택에서 제거합니다.
 *
 */
class MediaStorePickerDeselectListener implements View.OnClickListener {
    final MediaStorePickerActivity activity;
    
    MediaStorePickerDeselectListener(final MediaStorePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setSelected(activity.currentMedia, false);
        activity.refreshPreviewState();
    }
}
