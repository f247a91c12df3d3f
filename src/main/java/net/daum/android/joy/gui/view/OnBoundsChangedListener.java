/*
 * Callback that receives a view's new and previous width and height.
 */
package net.daum.android.joy.gui.view;

public interface OnBoundsChangedListener {
  void onBoundsChanged(int width, int height, int oldw, int oldh);
}
