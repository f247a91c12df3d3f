// Stands in for com.nostra13.universalimageloader.core.c.a_2, the obfuscated UIL imageaware.ImageAware: a(Bitmap) is setImageBitmap.
package com.nostra13.universalimageloader.core.c;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public interface a_2 extends ImageAware {

    default boolean a(Bitmap bitmap) {
        return setImageBitmap(bitmap);
    }
}
