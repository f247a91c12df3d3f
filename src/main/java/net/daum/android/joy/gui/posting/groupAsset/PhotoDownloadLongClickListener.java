/*
 * A long press on the photo asks the fragment to show its save confirmation and logs an event.
 * Returning false leaves the long click unconsumed by this listener.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

import net.daum.android.joy.JoyBaseApplication;

class PhotoDownloadLongClickListener implements View.OnLongClickListener {
  final AssetPhotoViewerFragment f;

  PhotoDownloadLongClickListener(AssetPhotoViewerFragment f) {
    this.f = f;
  }

  @Override
  public boolean onLongClick(View v) {
    f.showSaveConfirm();

    JoyBaseApplication.trackEvent("저장소 뷰어 이미지", "LongClick", "다운로드 다이얼로그", null);
    return false;
  }
}
