/*
 * On each bounds change of the crop view, applies crop bounds once the image size is known. It
 * only does so while boundsApplied is false.
 */
package net.daum.android.joy.gui.settings;

import net.daum.android.joy.gui.view.OnBoundsChangedListener;

class ImageCropLayoutListener implements OnBoundsChangedListener {
    final ImageCropDialogFragment fragment;

    ImageCropLayoutListener(ImageCropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBoundsChanged(int w, int h, int oldw, int oldh) {
        // Covers an image that loaded before the view had its size; both dimensions must be
        // positive.
        if (fragment.imageWidth > 0.0F && fragment.imageHeight > 0.0F && !fragment.boundsApplied) {
            fragment.applyCropBounds();
        }
    }
}
