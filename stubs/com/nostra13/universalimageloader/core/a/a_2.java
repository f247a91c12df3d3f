// Stands in for com.nostra13.universalimageloader.core.a.a_2, the obfuscated UIL decode.BaseImageDecoder: a(size, info) is prepareDecodingOptions, field a loggingEnabled.
package com.nostra13.universalimageloader.core.a;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.c;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;

public class a_2 extends BaseImageDecoder {

    /** loggingEnabled */
    protected final boolean a;

    public a_2(boolean loggingEnabled) {
        super(loggingEnabled);
        a = loggingEnabled;
    }

    /** prepareDecodingOptions */
    protected BitmapFactory.Options a(c imageSize, e decodingInfo) {
        return super.prepareDecodingOptions(imageSize, decodingInfo);
    }

    @Override
    protected BitmapFactory.Options prepareDecodingOptions(ImageSize imageSize, ImageDecodingInfo decodingInfo) {
        return a(new c(imageSize), new e(decodingInfo));
    }
}
