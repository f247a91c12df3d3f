/*
 * Loads a posting's first two photos into two image views through the disk image loader.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.ImageView;

import net.daum.android.joy.model.Posting;
import net.daum.android.joy.gui.imageloader.DiskImageLoader;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils;

public class PhotoTwoItemView extends PostingItemView {
    ImageView firstPhoto, secondPhoto;

    public PhotoTwoItemView(Context context, Posting posting) {
        super(context, posting);
    }

    @Override
    protected void bindData() {
        // Both indexes are read directly, so the list needs two entries; sizes are 434x434 then
        // 216x434.
        ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), posting.photos.get(0).url, ThumbnailUtils.Size._434x434, firstPhoto);
        ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), posting.photos.get(1).url, ThumbnailUtils.Size._216x434, secondPhoto);
    }
}
