/*
 * Builds one pager page per path: a full-size RelativeLayout holding a loading progress view and
 * an image view, which is added to the container and returned as the page object. Remote paths use
 * the shared thumbnail disk cache when it exists. Their thumbnail task either hands the cached
 * entry to a gallery image view or falls back to the universal loader. Local paths, and every path
 * when the cache is absent, go straight to the universal loader with a PhotoViewAttacher. The
 * image view's tag holds the current loading object, so destroyItem can release it: either an
 * attacher to clean up or a task to cancel.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.diegocarloslima.byakugallery.lib.l;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;
import net.daum.android.joy.R;
import net.daum.android.joy.cache.image.DiskCache;
import net.daum.android.joy.cache.image.SharedThumbnailCache;
import net.daum.android.joy.callback.BaseTask;
import net.daum.android.joy.gui.imageloader.DefaultImageLoader;
import net.daum.android.joy.gui.imageloader.ThumbnailImageLoader;
import net.daum.android.joy.utils.CacheEntry;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils;

public class ImagePagerAdapter extends PagerAdapter {

    Context context;
    private ArrayList<String> paths;
    /**
     * Stays null below API 10 (Gingerbread MR1), which sends every page down the universal loader
     * path.
     */
    private DiskCache thumbnailLoader;
    View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;
    /**
     * Picks the requested thumbnail size: true gives _1920x0 and false gives _720x0.
     */
    private boolean fullSize;

    public ImagePagerAdapter(Context context, ArrayList<String> paths, View.OnClickListener clickListener, View.OnLongClickListener longClickListener, boolean fullSize) {
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
            thumbnailLoader = SharedThumbnailCache.getInstance(context);
        }
        this.paths = paths;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.fullSize = fullSize;
    }

    @Override
    public int getCount() {
        // The list is kept by reference as passed, so it must not be null.
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page layout itself, so an identity check is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPageView(container, position);
    }

    public View createPageView(final ViewGroup container, int position) {
        final String path = paths.get(position);
        boolean useGalleryView = (!path.startsWith("/")) && (thumbnailLoader != null);

        final RelativeLayout relativeLayout = new RelativeLayout(context);
        fillParent(relativeLayout);

        // The progress view sits under the image view and is passed down as the placeholder that
        // ThumbnailSuccessCallback hides once the cache entry arrives.
        View progressBar = View.inflate(context, R.layout.loading_progress, null);
        fillParent(progressBar);
        relativeLayout.addView(progressBar);

        ImageView imageView;
        if (useGalleryView) {
            imageView = new l(context);
        } else {
            imageView = new ImageView(context);
        }
        fillParent(imageView);
        // destroyItem finds the image view by this id to release its tag, so every page needs it.
        imageView.setId(R.id.photoViewerImageView);

        relativeLayout.addView(imageView);
        // The page is attached before loading starts, which matches the parent check in
        // destroyItem.
        container.addView(relativeLayout);

        ThumbnailUtils.Size imageSize = fullSize ? ThumbnailUtils.Size._1920x0 : ThumbnailUtils.Size._720x0;

        if (useGalleryView) {
            loadImage(path, progressBar, imageSize, imageView);

        } else {
            loadWithUniversalLoader(path, progressBar, imageSize, imageView);
        }

        return relativeLayout;
    }

    /**
     * Only reached for gallery pages. Click listeners are set directly here because this path has
     * no PhotoViewAttacher to forward taps.
     */
    private void loadImage(final String path, final View container, final ThumbnailUtils.Size size, final ImageView imageView) {
        imageView.setOnClickListener(clickListener);
        imageView.setOnLongClickListener(longClickListener);
        // local file path
        if (path.startsWith("/")) {
            loadWithUniversalLoader(path, container, size, imageView);
        } else {
            BaseTask<CacheEntry> thumbnail = thumbnailLoader.loadThumbnail(context, path, size);
            thumbnail.withTypedErrorCallback(new ThumbnailFailureCallback(this, path, container, size, imageView));
            thumbnail.withTypedResultCallback(new ThumbnailSuccessCallback(this, container, imageView, path, size));
            thumbnail.start();
            // The running task is tagged on the view. ThumbnailSuccessCallback later replaces this
            // tag with its own AsyncTask, which destroyItem cancels.
            imageView.setTag(thumbnail);
        }

    }

    /**
     * Also called as a fallback from ThumbnailFailureCallback and GalleryLoadCallback, on the same
     * image view the gallery attempt used.
     */
    final void loadWithUniversalLoader(String path, View container, ThumbnailUtils.Size size, ImageView imageView) {
        // This PhotoViewAttacher instance replaces the image view's tag, and destroyItem checks for it by type.
        PhotoViewAttacher imageTouchAttacher = new PhotoViewAttacher(imageView);
        imageTouchAttacher.setOnViewTapListener(new ViewTapListener(this));
        imageTouchAttacher.setOnLongClickListener(longClickListener);
        imageView.setTag(imageTouchAttacher);
        // http URLs go to ThumbnailImageLoader and anything else to DefaultImageLoader.
        // PhotoLoadingListener receives the progress view and the attacher.
        ImageLoaderHelper.displayThumbnail(ImageLoaderHelper.isHttpUrl(path) ? ThumbnailImageLoader.getInstance() : DefaultImageLoader.getInstance(), path, ThumbnailUtils.Size._720x0, imageView, new PhotoLoadingListener(this, container, imageTouchAttacher));
    }

    private void fillParent(View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // Only pages still attached to this container are released and removed. A page already
        // detached is left as it is.
        if (view.getParent() == container) {
            View imageView = view.findViewById(R.id.photoViewerImageView);

            Object tag = imageView.getTag();
            // Universal-loader pages release their attacher.
            if (tag instanceof PhotoViewAttacher) {
                ((PhotoViewAttacher) tag).cleanup();
            }
            // Gallery pages whose bitmap task is still tagged get it cancelled; true allows
            // interrupting it while it runs.
            if (tag instanceof AsyncTask) {
                ((AsyncTask) tag).cancel(true);
            }

            container.removeView(view);
        }
    }

}
