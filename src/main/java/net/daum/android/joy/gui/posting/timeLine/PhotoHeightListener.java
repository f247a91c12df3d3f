/*
 * Records the loaded height of a one-photo posting's image as a hint on its first photo once the
 * image loader finishes.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PhotoHeightListener extends SimpleImageLoadingListener {

    final PhotoOneItemView owner;


    PhotoHeightListener(PhotoOneItemView owner) {
        this.owner = owner;
    }



    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap leaves any earlier hint unchanged.
        if (loadedImage != null) {
            owner.posting.photos.get(0).setHeightHint(loadedImage.getHeight());
        }
    }
}
