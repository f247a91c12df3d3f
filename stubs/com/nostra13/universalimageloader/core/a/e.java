// Stands in for com.nostra13.universalimageloader.core.a.e, the obfuscated UIL decode.ImageDecodingInfo: a() image key, c() target size, d() scale type, e() view scale type, i() decoding options.
package com.nostra13.universalimageloader.core.a;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.assist.c;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;

public class e extends ImageDecodingInfo {

    /** A copy of the decoding info the library hands to the decoder. */
    public e(ImageDecodingInfo info) {
        super(info.getImageKey(), info.getImageUri(), info.getOriginalImageUri(), info.getTargetSize(),
                info.getViewScaleType(), info.getDownloader(), new DisplayImageOptions.Builder()
                        .imageScaleType(info.getImageScaleType())
                        .decodingOptions(info.getDecodingOptions())
                        .extraForDownloader(info.getExtraForDownloader())
                        .considerExifParams(info.shouldConsiderExifParams())
                        .build());
    }

    public String a() {
        return getImageKey();
    }

    public c c() {
        return new c(getTargetSize());
    }

    public ImageScaleType d() {
        return getImageScaleType();
    }

    public ViewScaleType e() {
        return getViewScaleType();
    }

    public BitmapFactory.Options i() {
        return getDecodingOptions();
    }
}
