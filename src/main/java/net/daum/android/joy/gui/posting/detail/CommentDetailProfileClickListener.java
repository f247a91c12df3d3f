/*
 * Routes a click on a comment's profile image to CommentDetailViewImpl.showWriterProfile, which
 * hides the keyboard and opens the writer's profile.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class CommentDetailProfileClickListener
    implements android.view.View.OnClickListener
{

    CommentDetailProfileClickListener(CommentDetailViewImpl commentdetailviewimpl)
    {
        owner = commentdetailviewimpl;
    }

    public void onClick(View view)
    {
        owner.showWriterProfile();
    }

    final CommentDetailViewImpl owner;
}
