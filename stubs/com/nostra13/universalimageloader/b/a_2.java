// Stands in for com.nostra13.universalimageloader.b.a_2, the obfuscated UIL utils.ImageSizeUtils: a(...) is computeImageSampleSize.
package com.nostra13.universalimageloader.b;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.utils.ImageSizeUtils;

public final class a_2 {

    private a_2() {
    }

    public static int a(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
        return ImageSizeUtils.computeImageSampleSize(srcSize, targetSize, viewScaleType, powerOf2Scale);
    }
}
