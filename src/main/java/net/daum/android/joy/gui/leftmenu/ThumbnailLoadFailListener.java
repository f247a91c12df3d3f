/*
 * Image-loader callback that shows the default picture in a member item when its thumbnail fails
 * to load; other callbacks keep SimpleImageLoadingListener's behavior.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import net.daum.android.joy.R;
import net.daum.android.joy.utils.ImageLoaderHelper;

class ThumbnailLoadFailListener extends SimpleImageLoadingListener {
    final GroupMemberItemView itemView;

    ThumbnailLoadFailListener(GroupMemberItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Targets the item's own image field rather than the view argument.
        ImageLoaderHelper.displayResource(R.drawable.thumb_default_01, itemView.profileImageView);
    }
}
