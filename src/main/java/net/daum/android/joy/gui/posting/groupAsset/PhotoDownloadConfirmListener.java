/*
 * When the download confirm dialog is accepted, asks the photo viewer fragment to start the
 * download first and only then records the analytics event.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.common.ConfirmListener;

class PhotoDownloadConfirmListener implements ConfirmListener {
  final AssetPhotoViewerFragment f;

  PhotoDownloadConfirmListener(AssetPhotoViewerFragment f) {
    this.f = f;
  }

  @Override
  public void onConfirm() {
    f.startDownload();
    JoyBaseApplication.trackEvent("저장소 뷰어 다운로드 다이얼로그", "Confirmed", "사진 다운로드", null);
  }
}
