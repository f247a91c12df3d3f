/*
 * Opens the folder picker for the current media type, passing along the picker's selected media
 * and its selection limit.
 */
package net.daum.android.joy.gui.multimedia;

import android.view.View;

/**
 * 클릭 시 MediaStoreFolderPickerActivity를 실행합니다.
 *
 */
class FolderPickerLaunchListener implements View.OnClickListener {
    final MediaStorePickerActivity activity;
    
    FolderPickerLaunchListener(final MediaStorePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MediaStoreFolderPickerActivity.launch(activity, activity.mediaStoreType, 
        			40828, 
        			activity.selectedMedia, activity.maxSelectCount);
    }
}
