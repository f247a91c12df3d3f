/*
 * Long-click listener on photo pages that opens the save confirmation only when the viewer allows
 * downloads.
 */
package net.daum.android.joy.gui;

import android.view.View;

import net.daum.android.joy.JoyBaseApplication;

class SaveLongClickListener implements View.OnLongClickListener {
    final PhotoViewerActivity viewer;

    SaveLongClickListener(PhotoViewerActivity photoViewerActivity_) {
        viewer = photoViewerActivity_;
    }

    @Override
    public boolean onLongClick(View view) {
        if (viewer.downloadable) {
            viewer.showSaveConfirmDialog();
            JoyBaseApplication.trackEvent("심플 포토 뷰어 이미지", "LongClick", "다운로드 다이얼로그", null);
        }
        // Returns false, reporting the long click as not consumed, even when the dialog opened.
        return false;
    }
}
