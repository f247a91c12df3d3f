package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * A tap opens the comment writer's profile through showWriterProfile.
 */
class ProfileImageClickListener2
    implements android.view.View.OnClickListener
{

    ProfileImageClickListener2(CommentDetailViewImpl commentdetailviewimpl)
    {
        owner = commentdetailviewimpl;
    }

    public void onClick(View view)
    {
        owner.showWriterProfile();
    }

    final CommentDetailViewImpl owner;
}
