// Stands in for com.nostra13.universalimageloader.core.f, the obfuscated UIL DisplayImageOptions.Builder.
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class f extends DisplayImageOptions.Builder {

    /** cacheInMemory */
    public f a(boolean cacheInMemory) {
        cacheInMemory(cacheInMemory);
        return this;
    }

    /** cacheOnDisk */
    public f b(boolean cacheOnDisk) {
        cacheOnDisk(cacheOnDisk);
        return this;
    }

    /** considerExifParams */
    public f c(boolean considerExifParams) {
        considerExifParams(considerExifParams);
        return this;
    }

    /** imageScaleType */
    public f a(ImageScaleType imageScaleType) {
        imageScaleType(imageScaleType);
        return this;
    }

    /** bitmapConfig */
    public f a(Bitmap.Config bitmapConfig) {
        bitmapConfig(bitmapConfig);
        return this;
    }

    /** showImageOnFail */
    public f b(int imageRes) {
        showImageOnFail(imageRes);
        return this;
    }

    /** delayBeforeLoading */
    public f c(int delayInMillis) {
        delayBeforeLoading(delayInMillis);
        return this;
    }

    /** displayer */
    public f a(BitmapDisplayer displayer) {
        displayer(displayer);
        return this;
    }

    /** build */
    public d_2 a() {
        return new d_2(build());
    }
}
