/*
 * A plain click on the photo toggles the fragment's controls through toggleControls and logs an
 * analytics event for the toggle.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

import net.daum.android.joy.JoyBaseApplication;

class PhotoLayerToggleListener implements View.OnClickListener {
  final AssetPhotoViewerFragment f;

  PhotoLayerToggleListener(AssetPhotoViewerFragment f) {
    this.f = f;
  }

  @Override
  public void onClick(View v) {
    f.toggleControls();
    JoyBaseApplication.trackEvent("저장소 뷰어 이미지", "Click", "레이어 토글", null);
  }
}
