/*
 * Completion handler for the bitmap task that ThumbnailSuccessCallback starts. It keeps that
 * callback for its view and load arguments, plus the cache entry being shown. Each of its three
 * methods releases the entry and clears the image view's tag, so destroyItem no longer acts on a
 * finished task.
 */
package net.daum.android.joy.gui;

import com.diegocarloslima.byakugallery.lib.h;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.utils.CacheEntry;

class GalleryLoadCallback implements h {
    final ThumbnailSuccessCallback parent;
    final CacheEntry result;

    GalleryLoadCallback(ThumbnailSuccessCallback parent, CacheEntry result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void a() {
        result.release();
        parent.imageView.setTag(null);
        JoyBaseApplication.trackEvent("이미지 뷰어 페이지 어댑터", "Success", "byakugallery 포토 뷰어", null);
    }

    @Override
    public void a(Exception exception) {
        result.release();
        parent.imageView.setTag(null);
        // On an exception, the page falls back to the universal loader with the original path,
        // progress view and size, and the error is recorded.
        parent.adapter.loadWithUniversalLoader(parent.path, parent.placeholder, parent.size, parent.imageView);
        JoyBaseApplication.trackError("이미지 뷰어 페이지 어댑터", "Fallback", exception, null);
    }

    @Override
    public void b() {
        result.release();
        parent.imageView.setTag(null);
    }
}
