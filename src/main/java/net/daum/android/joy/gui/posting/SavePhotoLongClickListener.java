/*
 * A long press on a photo opens the save confirmation dialog and records an analytics event.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

import net.daum.android.joy.JoyBaseApplication;

class SavePhotoLongClickListener implements View.OnLongClickListener {
    final PostingPhotoViewer owner;

    SavePhotoLongClickListener(PostingPhotoViewer owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        owner.confirmSavePhoto();
        JoyBaseApplication.trackEvent("포토 뷰어 이미지", "LongClick", "다운로드 다이얼로그", null);
        // Returning false leaves the long press unconsumed, so other handling of it can still run.
        return false;
    }
}
