/*
 * Confirm listener for the save dialog: on confirm it downloads the current photo directly,
 * without the button guard downloadPhoto applies, and logs the event.
 */
package net.daum.android.joy.gui;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.common.ConfirmListener;

class SaveConfirmListener implements ConfirmListener {
    final PhotoViewerActivity viewer;

    SaveConfirmListener(PhotoViewerActivity photoViewerActivity_) {
        viewer = photoViewerActivity_;
    }

    @Override
    public void onConfirm() {
        viewer.downloadCurrentPhoto();
        JoyBaseApplication.trackEvent("심플 포토 뷰어 다운로드 다이얼로그", "Confirmed", "사진 다운로드", null);
    }
}
