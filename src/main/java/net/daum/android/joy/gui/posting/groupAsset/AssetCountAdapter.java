/*
 * Supplies the dashboard's per-type count list with its row views. Each row is built through
 * InflatedAssetCountItemView.create, which inflates the count item layout. The rows are then
 * filled from the AssetTypeCount entries that AssetDashboardLayout adds.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.view.View;

import net.daum.android.joy.gui.common.BinderArrayAdapter;

class AssetCountAdapter extends BinderArrayAdapter<AssetTypeCount, AssetTypeSummaryView> {
    final AssetDashboardLayout layout;

    AssetCountAdapter(AssetDashboardLayout layout, Context context) {
        super(context);
        this.layout = layout;
    }

    @Override
    protected AssetTypeSummaryView createView(Context context, int position) {
        return createCountItem(context, position);
    }

    protected AssetTypeSummaryView createCountItem(Context context, int position) {
        return InflatedAssetCountItemView.create(context);
    }

}
