/*
 * Error path for a page's thumbnail task. It keeps the page's arguments so the image can be loaded
 * again through ImagePagerAdapter.loadWithUniversalLoader.
 */
package net.daum.android.joy.gui;

import android.view.View;
import android.widget.ImageView;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.utils.ThumbnailUtils;

class ThumbnailFailureCallback implements Callback<RuntimeException> {

    final ImagePagerAdapter adapter;
    final String path;
    final View container;
    final ThumbnailUtils.Size size;
    final ImageView imageView;

    ThumbnailFailureCallback(ImagePagerAdapter imagePagerAdapter, String path, View container, ThumbnailUtils.Size size, ImageView imageView) {
        this.adapter = imagePagerAdapter;
        this.path = path;
        this.container = container;
        this.size = size;
        this.imageView = imageView;
    }

    @Override
    public void accept(RuntimeException data) {
        adapter.loadWithUniversalLoader(path, container, size, imageView);
        // The fallback starts before the error is recorded. The error event uses the same category
        // and Fallback label as GalleryLoadCallback's failure path.
        JoyBaseApplication.trackError("이미지 뷰어 페이지 어댑터", "Fallback", data, null);
    }
}
