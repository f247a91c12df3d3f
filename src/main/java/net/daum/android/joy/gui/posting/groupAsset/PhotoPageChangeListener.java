package net.daum.android.joy.gui.posting.groupAsset;

import android.support.v4.view.ViewPager;

import net.daum.android.joy.JoyBaseApplication;

class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final AssetPhotoViewerFragment f;

  PhotoPageChangeListener(AssetPhotoViewerFragment f) {
    this.f = f;
  }

  @Override
  public void onPageSelected(int position) {
    // The position is stored before currentAsset() is called, keeping the bound asset in step
    // with the new page.
    f.position = position;
    f.bindAsset(f.currentAsset());

    JoyBaseApplication.trackEvent("저장소 뷰어 페이지 이동", "PageSelected", position + "페이지로 이동", Long.valueOf(position));
  }
}
