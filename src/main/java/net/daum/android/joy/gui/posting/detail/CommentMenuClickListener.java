/*
 * Forwards each tap to the comment menu fragment so that it copies the comment's contents, keeping
 * a fixed reference to that fragment.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class CommentMenuClickListener
    implements android.view.View.OnClickListener
{

    final CommentMenuDialogFragment_ fragment;

    CommentMenuClickListener(CommentMenuDialogFragment_ fragment_)
    {
        fragment = fragment_;
    }

    @Override
    public void onClick(View view)
    {
        fragment.copyContents();
    }
}
