/*
 * Feeds the dashboard photo grid with AssetThumbnailView cells, one for each asset in the list
 * given at construction.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.view.View;

import net.daum.android.air.util.DensityUtils;
import net.daum.android.joy.gui.common.BinderArrayAdapter;
import net.daum.android.joy.model.Asset;

import java.util.List;

class AssetThumbnailAdapter extends BinderArrayAdapter<Asset, AssetThumbnailView> {
    final AssetDashboardLayout layout;

    AssetThumbnailAdapter(AssetDashboardLayout layout, Context context, List<Asset> assets) {
        super(context, assets);
        this.layout = layout;
    }

    @Override
    protected AssetThumbnailView createView(Context context, int position) {
        return createThumbnail(context, position);
    }

    protected AssetThumbnailView createThumbnail(Context context, int position) {
        // Each cell's width is capped at 33 dp, converted to pixels for the current density.
        // AssetThumbnailView then makes its height match its measured width.
        AssetThumbnailView view = new AssetThumbnailView(context);
        view.setMaxWidth(DensityUtils.dipToPixel(getContext(), 33.0F));
        return view;
    }

}
