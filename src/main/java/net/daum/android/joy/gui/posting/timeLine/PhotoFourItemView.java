/*
 * Loads a posting's first four photos into four image views through the disk image loader, each at
 * its own thumbnail size.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.ImageView;

import net.daum.android.joy.model.Posting;
import net.daum.android.joy.gui.imageloader.DiskImageLoader;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils;

public class PhotoFourItemView extends PostingItemView {
    ImageView firstPhoto, secondPhoto, thirdPhoto, fourthPhoto;

    public PhotoFourItemView(Context context, Posting posting) {
        super(context, posting);
    }

    @Override
    protected void bindData() {
        // Indexes 0 to 3 are read directly, so the photo list must hold four entries; sizes in
        // order are 434x434, 216x434, 216x216 and 434x216.
        ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), posting.photos.get(0).url, ThumbnailUtils.Size._434x434, firstPhoto);
        ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), posting.photos.get(1).url, ThumbnailUtils.Size._216x434, secondPhoto);
        ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), posting.photos.get(2).url, ThumbnailUtils.Size._216x216, thirdPhoto);
        ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), posting.photos.get(3).url, ThumbnailUtils.Size._434x216, fourthPhoto);
    }
}
