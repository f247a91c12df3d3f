/*
 * Runs when the user confirms the save dialog: saves the photo on screen through the viewer, then
 * records an analytics event.
 */
package net.daum.android.joy.gui.posting;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.common.ConfirmListener;

class SavePhotoConfirmListener implements ConfirmListener {
    final PostingPhotoViewer owner;

    SavePhotoConfirmListener(PostingPhotoViewer owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.savePhoto();
        JoyBaseApplication.trackEvent("포토 뷰어 다운로드 다이얼로그", "Confirmed", "사진 다운로드", null);
    }
}
