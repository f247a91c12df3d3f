/*
 * Loads a posting's first photo into one image view.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.ImageView;

import net.daum.android.joy.model.Posting;
import net.daum.android.joy.gui.imageloader.DiskImageLoader;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils;

public class PhotoOneItemView extends PostingItemView {
    ImageView firstPhoto;

    public PhotoOneItemView(Context context, Posting posting) {
        super(context, posting);
    }

    @Override
    protected void bindData() {
        // Requests a 672x0 thumbnail and passes PhotoHeightListener, which stores the loaded
        // bitmap's height on photo 0 as a hint.
        ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), posting.photos.get(0).url, ThumbnailUtils.Size._672x0, firstPhoto, new PhotoHeightListener(this));
    }

}
