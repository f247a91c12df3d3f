/*
 * Wraps Universal Image Loader display calls so each ImageView reloads only when the URL or
 * resource id bound to it changes. It also adds helpers to save, rotate and classify bitmaps and
 * URLs. Every display method first calls setTagIfChanged, which records the source under
 * R.id.ImageViewUrlTag, and the thumbnail variants rewrite the URL through
 * ThumbnailUtils.getThumbnailUrl before loading. Overloads differ only in whether they take a
 * loader, listener or options; those without a loader use the ImageLoader singleton, which must
 * already be initialised.
 */
package net.daum.android.joy.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.daum.android.joy.R;
import net.daum.mf.report.MobileReportLibrary;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageLoaderHelper {

    private static final Logger logger = LoggerFactory.getLogger(ImageLoaderHelper.class);

    private static boolean setTagIfChanged(Object url, ImageView imageView) {
        boolean changed = false;
        // The tag uses its own key, so other tags on the view are left alone.
        Object tag = imageView.getTag(R.id.ImageViewUrlTag);

        // The tag is updated before loading starts, so a later call with the same source on this
        // view does nothing even if the first load failed.
        if (tag == null || !tag.equals(url)) {
            changed = true;
        }
        if (changed) {
            imageView.setTag(R.id.ImageViewUrlTag, url);
        }
        return changed;
    }

    public static void displayThumbnail(ImageLoader imageLoader, String imageUrl, ThumbnailUtils.Size aSize, ImageView imageView, ImageLoadingListener imageLoadingListener) {
        // The tag holds the original URL, not the sized one, so asking for another size of the
        // same URL on this view loads nothing.
        if (setTagIfChanged(imageUrl, imageView)) imageLoader.displayImage(ThumbnailUtils.getThumbnailUrl(imageUrl, aSize), imageView, imageLoadingListener);
    }

    public static void displayThumbnail(ImageLoader imageLoader, String imageUrl, ThumbnailUtils.Size aSize, ImageView imageView) {
        if (setTagIfChanged(imageUrl, imageView)) imageLoader.displayImage(ThumbnailUtils.getThumbnailUrl(imageUrl, aSize), imageView);
    }

    public static void displayImage(ImageLoader imageLoader, String imageUrl, ImageView imageView) {
        if (setTagIfChanged(imageUrl, imageView)) imageLoader.displayImage(imageUrl, imageView);
    }

    public static void displayThumbnail(String imageUrl, ThumbnailUtils.Size aSize, ImageView imageView, ImageLoadingListener imageLoadingListener) {
        if (setTagIfChanged(imageUrl, imageView)) ImageLoader.getInstance().displayImage(ThumbnailUtils.getThumbnailUrl(imageUrl, aSize), imageView, imageLoadingListener);
    }

    public static void displayImage(String imageUrl, ImageView imageView, ImageLoadingListener imageLoadingListener) {
        if (!setTagIfChanged(imageUrl, imageView)) return;

        String thumbnailUrl = ThumbnailUtils.getThumbnailUrl(imageUrl, ThumbnailUtils.Size._222x222);
        // Equality means getThumbnailUrl returned its input unchanged. RGB_565 then uses 2 bytes
        // per pixel instead of the 4 of ARGB_8888, which halves the bitmap's memory.
        if (thumbnailUrl.equals(imageUrl)) {
            // no thumbnail available: load the original with reduced options
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.bitmapConfig(Bitmap.Config.RGB_565);
            builder.imageScaleType(ImageScaleType.EXACTLY);
            builder.cacheOnDisk(true);

            DisplayImageOptions options = builder.build();
            ImageLoader.getInstance().displayImage(thumbnailUrl, imageView, options, imageLoadingListener);
        } else {
            ImageLoader.getInstance().displayImage(thumbnailUrl, imageView, imageLoadingListener);
        }
    }

    public static void displayThumbnail(String imageUrl, ThumbnailUtils.Size aSize, ImageView imageView) {
        if (setTagIfChanged(imageUrl, imageView)) ImageLoader.getInstance().displayImage(ThumbnailUtils.getThumbnailUrl(imageUrl, aSize), imageView);
    }

    public static void displayImage(String imageUrl, ImageView imageView, DisplayImageOptions options) {
        if (setTagIfChanged(imageUrl, imageView)) ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
    }

    public static void displayImage(String imageUrl, ImageView imageView) {
        if (setTagIfChanged(imageUrl, imageView)) ImageLoader.getInstance().displayImage(imageUrl, imageView);
    }
    
    public static void displayResource(int resourceId, ImageView imageView) {
    	if (setTagIfChanged(resourceId, imageView)) ImageLoader.getInstance().displayImage("drawable://" + resourceId, imageView);
    }

    public static File saveBitmap(Bitmap bitmap, String path) {
        FileOutputStream stream = null;
        try {
            File file = new File(path);
            stream = new FileOutputStream(file);
            // Always JPEG at quality 100, whatever the extension of the path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            MobileReportLibrary lib = MobileReportLibrary.getInstance();
            lib.sendCrashReport(e);
            return null;
        } finally {
            // Close runs on both paths, and a failure to close is only printed.
            try {
                if (stream != null) stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isHttpUrl(String url) {
        return url.startsWith("http:") || url.startsWith("https:");
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees != 0 && bitmap != null) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            // On OutOfMemoryError the original bitmap comes back unrotated.
            try {
                Bitmap converted = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                // createBitmap may return the same object, and only a new one allows recycling the
                // source; after a rotation, callers must use only the returned bitmap.
                if (bitmap != converted) {
                    bitmap.recycle();
                    bitmap = converted;
                }
            } catch (java.lang.OutOfMemoryError ex) {
                // do nothing
            }
        }
        return bitmap;
    }
}
