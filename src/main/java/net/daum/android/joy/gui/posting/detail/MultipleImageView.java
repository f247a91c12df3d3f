/*
 * Image view that requests a photo thumbnail at most once until it is reset, using a status field
 * to avoid repeat requests. Callers set photo, size and imageLoader and then call loadIfNeeded.
 * reset clears all four fields for reuse.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import net.daum.android.joy.model.Photo;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MultipleImageView extends ImageView implements Selectable {

    static final Logger logger = LoggerFactory.getLogger(MultipleImageView.class);

    MultipleImageView$LoadingStatus loadingStatus = MultipleImageView$LoadingStatus.noImage;

    public Photo photo;

    public ThumbnailUtils.Size size;

    public com.nostra13.universalimageloader.core.ImageLoader imageLoader;

    public MultipleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MultipleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadingListener = new LoadingStatusListener(this);

    @Override
    public boolean loadIfNeeded() {
        // Returns true whenever the status was noImage, even when there is no photo or non-blank
        // URL to load, so true does not mean a request started.
        if (loadingStatus == MultipleImageView$LoadingStatus.noImage) {
            if (photo != null && org.apache.commons.lang.StringUtils.isNotBlank(photo.url)) {
                // Marked as loading before the request, so a second call returns false instead of
                // queuing another load.
                loadingStatus = MultipleImageView$LoadingStatus.onLoading;
                ImageLoaderHelper.displayThumbnail(imageLoader, photo.url, size, this, loadingListener);
            }
            return true;
        } else {
            return false;
        }
    }

    public void reset() {
        loadingStatus = MultipleImageView$LoadingStatus.noImage;
        photo = null;
        size = null;
        imageLoader = null;
    }

}
