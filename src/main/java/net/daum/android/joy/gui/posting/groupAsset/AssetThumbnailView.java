/*
 * An image cell that binds an asset by loading its photo as a 72x72 thumbnail, and that measures
 * itself square.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.widget.ImageView;

import net.daum.android.joy.gui.common.Binder;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils;

public class AssetThumbnailView extends ImageView implements Binder<Asset> {
    public AssetThumbnailView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the view as tall as it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void bind(Asset asset) {
        ImageLoaderHelper.displayThumbnail(asset.photo.url, ThumbnailUtils.Size._72x72, this);
    }
}
