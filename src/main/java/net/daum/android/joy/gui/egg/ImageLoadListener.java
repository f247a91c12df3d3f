/*
 * When an image finishes loading, hands it to the game view as the logo if that view is currently
 * shown, then recycles the loaded bitmap.
 */
package net.daum.android.joy.gui.egg;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener {
    final UserImageCallback callback;

    ImageLoadListener(UserImageCallback cb) {
        callback = cb;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (callback.activity.gameView.isShown()) {
            callback.activity.gameView.setLogoImage(loadedImage);
        }
        loadedImage.recycle();
    }
}
