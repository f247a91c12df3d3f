package net.daum.android.joy.gui.leftmenu;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

import net.daum.android.joy.R;
import net.daum.android.joy.utils.ImageLoaderHelper;

/**
 * Item-view fallback: a failed thumbnail load shows the default drawable.
 */
class ThumbnailLoadFailListener extends com.nostra13.universalimageloader.core.d.c {
    final GroupMemberItemView itemView;

    ThumbnailLoadFailListener(GroupMemberItemView itemView) {
        this.itemView = itemView;
    }

    /**
     * Any failure reason gives the same result. The view argument is ignored.
     */
    @Override
    public void a(String imageUri, View view, FailReason failReason) {
        ImageLoaderHelper.displayResource(R.drawable.thumb_default_01, itemView.profileImageView);
    }
}
