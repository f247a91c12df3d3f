package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards clicks to the fragment's rotateImage.
 */
class ImageCropRotateClickListener implements View.OnClickListener {
    final ImageCropDialogFragment_ fragment;

    ImageCropRotateClickListener(ImageCropDialogFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.rotateImage();
    }
}
