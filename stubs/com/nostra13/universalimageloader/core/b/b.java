// Stands in for com.nostra13.universalimageloader.core.b.b, the obfuscated UIL display.FadeInBitmapDisplayer: a(bitmap, imageAware, from) is display.
package com.nostra13.universalimageloader.core.b;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.c.a_2;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class b extends FadeInBitmapDisplayer {

    public b(int durationMillis) {
        super(durationMillis);
    }

    /** display */
    public void a(Bitmap bitmap, a_2 imageAware, LoadedFrom loadedFrom) {
        super.display(bitmap, imageAware, loadedFrom);
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        a(bitmap, imageAware instanceof a_2 ? (a_2) imageAware : new Aware(imageAware), loadedFrom);
    }

    /** The library's ImageAware seen as a_2. */
    private static final class Aware implements a_2 {
        private final ImageAware aware;

        Aware(ImageAware aware) {
            this.aware = aware;
        }

        @Override
        public int getWidth() {
            return aware.getWidth();
        }

        @Override
        public int getHeight() {
            return aware.getHeight();
        }

        @Override
        public ViewScaleType getScaleType() {
            return aware.getScaleType();
        }

        @Override
        public View getWrappedView() {
            return aware.getWrappedView();
        }

        @Override
        public boolean isCollected() {
            return aware.isCollected();
        }

        @Override
        public int getId() {
            return aware.getId();
        }

        @Override
        public boolean setImageDrawable(Drawable drawable) {
            return aware.setImageDrawable(drawable);
        }

        @Override
        public boolean setImageBitmap(Bitmap bitmap) {
            return aware.setImageBitmap(bitmap);
        }
    }
}
