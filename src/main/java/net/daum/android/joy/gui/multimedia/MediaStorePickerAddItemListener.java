/*
 * Adds the media shown in the preview to the selection, refusing once the selection limit is
 * reached.
 */
package net.daum.android.joy.gui.multimedia;

import android.view.View;

import net.daum.android.joy.R;
import net.daum.android.joy.utils.ToastUtils;

/**
 * 현재 미디어를 선택 목록에 추가합니다.
 *
 */
class MediaStorePickerAddItemListener implements View.OnClickListener {
    final MediaStorePickerActivity activity;
    
    MediaStorePickerAddItemListener(final MediaStorePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // At the limit, a toast that includes maxSelectCount is shown and the selection is left
        // unchanged.
        if (activity.selectedMedia.size() >= activity.maxSelectCount) {
            ToastUtils.showToastMessage(activity, activity.getString(R.string.media_picker_no_more_select, activity.maxSelectCount));
            return;
        } else {
            // Nothing more happens if setSelected returns false. With a limit of 1, a successful
            // pick finishes at once through onDonePressed. With a larger limit, the preview is
            // refreshed instead.
            if (activity.setSelected(activity.currentMedia, true)) {
                if (activity.maxSelectCount > 1) {
                    activity.refreshPreviewState();
                } else {
                    activity.onDonePressed();
                }
            }
        }
    }

}
