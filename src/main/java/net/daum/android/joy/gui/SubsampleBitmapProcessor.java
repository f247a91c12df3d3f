/*
 * Chooses BitmapFactory's inSampleSize for each decode. With ImageScaleType.NONE it ignores the
 * target view and halves the image until it fits the device's max texture size. Other scale types
 * defer to the library's target-size computation. The result is written into the request's own
 * decoding options, which are returned.
 */
package net.daum.android.joy.gui;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;
import com.nostra13.universalimageloader.utils.ImageSizeUtils;
import com.nostra13.universalimageloader.utils.L;

import net.daum.android.joy.JoyBaseApplication;

public class SubsampleBitmapProcessor extends BaseImageDecoder {
    public SubsampleBitmapProcessor(boolean loggingEnabled) {
        super(loggingEnabled);
    }

    @Override
    protected BitmapFactory.Options prepareDecodingOptions(ImageSize imageSize,
            ImageDecodingInfo options) {
        double scale = 1.0d;
        int sampleSize = 1;

        ImageScaleType scaleType = options.getImageScaleType();

        // sampleSize doubles with each halving of scale, so it stays a power of two.
        if (scaleType == ImageScaleType.NONE) {
            scale = computeScale(imageSize);
            while (scale > 1.0d) {
                scale = scale / 2.0d;
                sampleSize *= 2;
            }
        } else {
            ImageSize targetSize = options.getTargetSize();
            boolean powerOf2 = scaleType == ImageScaleType.IN_SAMPLE_POWER_OF_2;
            // powerOf2 is true only for IN_SAMPLE_POWER_OF_2; other types pass false and may get
            // any integer factor.
            sampleSize = ImageSizeUtils.computeImageSampleSize(imageSize, targetSize, options.getViewScaleType(), powerOf2);
        }
        if (sampleSize > 1 && this.loggingEnabled) {
            L.d("Subsample original image (%1$s) to %2$s (scale = %3$d) [%4$s]", imageSize,
                    imageSize.scaleDown(sampleSize), sampleSize, options.getImageKey());
        }

        BitmapFactory.Options decodingOptions = options.getDecodingOptions();
        decodingOptions.inSampleSize = sampleSize;
        return decodingOptions;
    }

    /**
     * Returns the larger per-axis ratio, each rounded up. With a 2048 max size, a 5000x3000 image
     * gives max(3, 2) = 3, which the loop halves to 1.5 and then 0.75, so sampleSize becomes 4.
     */
    private double computeScale(ImageSize imageSize) {
        int currentWidth = imageSize.getWidth();
        int currentHeight = imageSize.getHeight();
        return Math.max((int) Math.ceil((float) currentWidth / getMaxSize()),
                (int) Math.ceil((float) currentHeight / getMaxSize()));
    }

    private int getMaxSize() {
        return JoyBaseApplication.getInstance().getMaxTextureSize();
    }
}
