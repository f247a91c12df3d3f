/*
 * Grid item click handler that passes the tapped position to onPhotoClicked. In
 * AssetDashboardLayout, that opens the photo viewer at the same index of the stored assets.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;
import android.widget.AdapterView;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final AssetDashboardLayout_ layout;

    PhotoItemClickListener(AssetDashboardLayout_ layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        layout.onPhotoClicked(position);
    }
}
