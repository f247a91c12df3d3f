package net.daum.android.joy.gui;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Applies the superclass display only to images just fetched from the network.
 */
public class NetworkOnlyBitmapDisplayer extends com.nostra13.universalimageloader.core.b.b {
  public NetworkOnlyBitmapDisplayer(int cornerRadiusPixels) {
    super(cornerRadiusPixels);
  }

  @Override
  public void a(Bitmap bitmap, com.nostra13.universalimageloader.core.c.a_2 imageAware, LoadedFrom from) {
    // Memory and disk cache hits are set directly on imageAware, skipping the superclass handling.
    if (from == LoadedFrom.NETWORK) {
      super.a(bitmap, imageAware, from);
    } else {
      imageAware.a(bitmap);
    }
  }
}
