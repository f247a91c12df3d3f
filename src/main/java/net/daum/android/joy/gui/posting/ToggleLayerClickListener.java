/*
 * A tap on a photo shows or hides the viewer's top and bottom bars and records an analytics event.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

import net.daum.android.joy.JoyBaseApplication;

class ToggleLayerClickListener implements View.OnClickListener {
    final PostingPhotoViewer owner;

    ToggleLayerClickListener(PostingPhotoViewer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.toggleLayers();
        JoyBaseApplication.trackEvent("포토 뷰어 이미지", "Click", "레이어 토글", null);
    }
}
