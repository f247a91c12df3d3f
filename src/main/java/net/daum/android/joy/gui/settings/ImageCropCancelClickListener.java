/*
 * Forwards a click on its view to the crop fragment's cancelCrop.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class ImageCropCancelClickListener implements View.OnClickListener {
    final ImageCropDialogFragment_ fragment;

    ImageCropCancelClickListener(ImageCropDialogFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.cancelCrop();
    }
}
