/*
 * Forwards a click on its view to the crop fragment's confirmCrop.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class ImageCropConfirmClickListener implements View.OnClickListener {
    final ImageCropDialogFragment_ fragment;

    ImageCropConfirmClickListener(ImageCropDialogFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.confirmCrop();
    }
}
