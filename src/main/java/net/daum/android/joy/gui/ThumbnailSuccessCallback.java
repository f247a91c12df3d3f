/*
 * Success path for a page's thumbnail task. It hides the progress view and runs a bitmap task on
 * the cache entry's value, with GalleryLoadCallback handling the outcome.
 */
package net.daum.android.joy.gui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.diegocarloslima.byakugallery.lib.c;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.utils.CacheEntry;
import net.daum.android.joy.utils.ThumbnailUtils;

class ThumbnailSuccessCallback implements Callback<CacheEntry> {
    final ImagePagerAdapter adapter;
    final View placeholder;
    final ImageView imageView;
    final String path;
    final ThumbnailUtils.Size size;

    ThumbnailSuccessCallback(ImagePagerAdapter adapter, View container, ImageView imageView, String path, ThumbnailUtils.Size size) {
        this.adapter = adapter;
        // The progress view is stored as the placeholder, and GalleryLoadCallback passes it back
        // when it falls back.
        this.placeholder = container;
        this.imageView = imageView;
        this.path = path;
        this.size = size;
    }

    @Override
    public void accept(final CacheEntry cacheEntry) {
        placeholder.setVisibility(View.GONE);

        AsyncTask bitmapLoader = c.a(imageView, new GalleryLoadCallback(this, cacheEntry));
        bitmapLoader.execute(cacheEntry.getValue());

        // Replacing the tag with the bitmap task lets destroyItem cancel it. GalleryLoadCallback
        // clears the tag when the task ends.
        imageView.setTag(bitmapLoader);
    }
}
