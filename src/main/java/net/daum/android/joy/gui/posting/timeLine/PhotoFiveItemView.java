/*
 * Loads the first five photos of a posting into a grid, one 434x434 thumbnail and four 216x216
 * ones, and labels it with the total photo count, which may exceed five.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.imageloader.DiskImageLoader;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.ThumbnailUtils;

public class PhotoFiveItemView extends PostingItemView {
    ImageView firstPhoto, secondPhoto, thirdPhoto, fourthPhoto, fifthPhoto;
    TextView photoCountText;

    public PhotoFiveItemView(Context context, Posting posting) {
        super(context, posting);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void bindData() {
        // Photos 0 to 4 are read by index, so the photo list needs at least five entries.
        ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), posting.photos.get(0).url, ThumbnailUtils.Size._434x434, firstPhoto);
        ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), posting.photos.get(1).url, ThumbnailUtils.Size._216x216, secondPhoto);
        ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), posting.photos.get(2).url, ThumbnailUtils.Size._216x216, thirdPhoto);
        ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), posting.photos.get(3).url, ThumbnailUtils.Size._216x216, fourthPhoto);
        ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), posting.photos.get(4).url, ThumbnailUtils.Size._216x216, fifthPhoto);
        // Casts the context to ContextThemeWrapper, so the view's context must be one, and uses
        // the theme's basic_text_color as the label background.
        photoCountText.setBackgroundColor(ResourceUtils.getThemeColor((ContextThemeWrapper) getContext(), R.attr.basic_text_color));
        // Shows posting.photoCount, not the five shown: a posting with 8 photos shows 8 through
        // count_unit.
        photoCountText.setText(getContext().getString(R.string.count_unit, posting.photoCount));
    }
}
