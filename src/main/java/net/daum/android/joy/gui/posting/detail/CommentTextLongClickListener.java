package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * A long press on the comment text runs the row's copyContent and is always consumed.
 */
class CommentTextLongClickListener implements View.OnLongClickListener {

    final CommentView owner;

    CommentTextLongClickListener(CommentView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        owner.copyContent();
        return true;
    }
}
