/*
 * Loads a posting's first three photos into three image views through the disk image loader.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.ImageView;

import net.daum.android.joy.model.Posting;
import net.daum.android.joy.gui.imageloader.DiskImageLoader;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils;

public class PhotoThreeItemView extends PostingItemView {
    ImageView firstPhoto, secondPhoto, thirdPhoto;

    public PhotoThreeItemView(Context context, Posting posting) {
        super(context, posting);
    }

    @Override
    protected void bindData() {
        // Indexes 0 to 2 are read directly, so the list needs three entries; the first photo gets
        // a 434x434 thumbnail and the other two 216x216.
        ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), posting.photos.get(0).url, ThumbnailUtils.Size._434x434, firstPhoto);
        ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), posting.photos.get(1).url, ThumbnailUtils.Size._216x216, secondPhoto);
        ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), posting.photos.get(2).url, ThumbnailUtils.Size._216x216, thirdPhoto);
    }
}
