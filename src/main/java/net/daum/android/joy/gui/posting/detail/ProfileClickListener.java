/*
 * Thumbnail tap listener that opens the profile of the member shown in its view; it does nothing
 * when no member is set.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class ProfileClickListener
    implements android.view.View.OnClickListener
{

    final LikePhotoItemView view;

    ProfileClickListener(LikePhotoItemView likephotoitemview)
    {
        view = likephotoitemview;
    }

    @Override
    public void onClick(View clicked)
    {
        view.openProfile();
    }
}
