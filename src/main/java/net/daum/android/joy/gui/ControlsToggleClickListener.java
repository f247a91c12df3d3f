/*
 * Click listener for photo pages: each click flips the viewer's controls between shown and hidden,
 * then records an analytics event for the toggle.
 */
package net.daum.android.joy.gui;

import android.view.View;

import net.daum.android.joy.JoyBaseApplication;

class ControlsToggleClickListener implements View.OnClickListener {
    final PhotoViewerActivity viewer;

    ControlsToggleClickListener(PhotoViewerActivity photoViewerActivity_) {
        viewer = photoViewerActivity_;
    }

    @Override
    public void onClick(View view) {
        viewer.toggleControls();
        JoyBaseApplication.trackEvent("심플 포토 뷰어 이미지", "Click", "레이어 토글", null);
    }
}
