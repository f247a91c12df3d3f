/*
 * Handles one image load in the pager. On every outcome it hides the given view. On success it
 * refreshes the zoom attacher and sets its zoom limits from the image-to-view size ratios. Each
 * outcome is reported to the app's tracking under the same category label.
 */
package net.daum.android.joy.gui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.FileNotFoundException;

import net.daum.android.joy.R;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.utils.ToastUtils;

class PhotoLoadingListener extends SimpleImageLoadingListener {

    final ImagePagerAdapter owner;
    final View view;
    final uk.co.senab.photoview.PhotoViewAttacher attacher;

    PhotoLoadingListener(ImagePagerAdapter owner, View view, uk.co.senab.photoview.PhotoViewAttacher attacher) {
        this.owner = owner;
        this.view = view;
        this.attacher = attacher;
    }

    @Override
    public void onLoadingComplete(String imageUri, View loadedView, Bitmap loadedImage) {
        view.setVisibility(View.GONE);
        attacher.update();

        if (loadedImage != null) {
            // A ratio above 1 means the bitmap is larger than the loaded view on that axis.
            float rate = (float) loadedImage.getHeight() / loadedView.getHeight();
            float horizontalRate = (float) loadedImage.getWidth() / loadedView.getWidth();

            // The minimum zoom is the largest of 0.33 and the two ratios, capped at 1. For
            // example, a 2000x1000 image in a 1000x1000 view gives ratios 1 and 2, so the minimum
            // is 1.
            float minimumScale = Math.min(1F, org.apache.commons.lang.math.NumberUtils.max(0.33F, rate, horizontalRate));
            // The maximum zoom is at least 4 and at most 8, and it rises with the mismatch between
            // the two ratios. In the same example, 1/2 and 2/1 give at most 2, so it stays 4.
            float maximumScale = Math.min(org.apache.commons.lang.math.NumberUtils.max(4F, rate / horizontalRate, horizontalRate / rate), 8F);
            attacher.setMinimumScale(minimumScale);
            attacher.setMaximumScale(maximumScale);
        }
        JoyBaseApplication.trackEvent("이미지 뷰어 페이지 어댑터", "Success", "universalimageloader 포토 뷰어", null);
    }

    @Override
    public void onLoadingFailed(String imageUri, View loadedView, FailReason failReason) {
        view.setVisibility(View.GONE);

        // Only a missing-file cause shows a toast; every failure is still tracked.
        if (failReason.getCause() instanceof FileNotFoundException) {
            ToastUtils.show(owner.context, R.string.photo_in_wrong_format);
        }
        JoyBaseApplication.trackError("이미지 뷰어 페이지 어댑터", "Fail", failReason.getCause(), null);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View loadedView) {
        view.setVisibility(View.GONE);
        JoyBaseApplication.trackEvent("이미지 뷰어 페이지 어댑터", "Cancel", "universalimageloader", null);
    }
}
