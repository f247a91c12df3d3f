/*
 * When the image loader finishes, records the bitmap's width and height on the fragment and
 * applies the crop bounds. A null bitmap leaves the sizes as they were and skips the call.
 */
package net.daum.android.joy.gui.settings;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageCropLoadListener extends SimpleImageLoadingListener {

    final ImageCropDialogFragment fragment;

    ImageCropLoadListener(ImageCropDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            // These sizes also gate ImageCropLayoutListener, which applies the bounds once both
            // are positive.
            fragment.imageWidth = loadedImage.getWidth();
            fragment.imageHeight = loadedImage.getHeight();
            fragment.applyCropBounds();
        }
    }
}
