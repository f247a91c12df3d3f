/*
 * Fades a bitmap in only when it was fetched from the network; images served from memory or disk
 * cache are set on the view at once, with no animation.
 */
package net.daum.android.joy.gui;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class NetworkOnlyBitmapDisplayer extends FadeInBitmapDisplayer {
  /**
   * The int passed on is FadeInBitmapDisplayer's fade duration in milliseconds.
   */
  public NetworkOnlyBitmapDisplayer(int cornerRadiusPixels) {
    super(cornerRadiusPixels);
  }

  @Override
  public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom from) {
    if (from == LoadedFrom.NETWORK) {
      super.display(bitmap, imageAware, from);
    } else {
      imageAware.setImageBitmap(bitmap);
    }
  }
}
