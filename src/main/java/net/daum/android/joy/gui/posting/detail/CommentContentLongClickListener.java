package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * A long press on the comment content runs the row's copyContent and is always consumed.
 */
class CommentContentLongClickListener implements View.OnLongClickListener {

    final CommentView owner;

    CommentContentLongClickListener(CommentView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        owner.copyContent();
        return true;
    }
}
