/*
 * Sends a long press on a comment's photo to onImageLongClick and always reports it as consumed,
 * whatever the comment status.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class CommentImageLongClickListener
    implements android.view.View.OnLongClickListener
{

    CommentImageLongClickListener(CommentDetailViewImpl commentdetailviewimpl)
    {
        owner = commentdetailviewimpl;
    }

    public boolean onLongClick(View view)
    {
        owner.onImageLongClick();
        return true;
    }

    final CommentDetailViewImpl owner;
}
