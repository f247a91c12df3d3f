/*
 * Sends a click to the CommentDetailViewImpl given at construction; that owner reference is the
 * listener's only state.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * A tap opens the comment writer's profile through showWriterProfile.
 */
class CommentDetailProfileImageClickListener
    implements android.view.View.OnClickListener
{

    CommentDetailProfileImageClickListener(CommentDetailViewImpl commentdetailviewimpl)
    {
        owner = commentdetailviewimpl;
    }

    public void onClick(View view)
    {
        // The clicked view is not used, so one instance behaves the same on any view it is
        // attached to.
        owner.showWriterProfile();
    }

    final CommentDetailViewImpl owner;
}
