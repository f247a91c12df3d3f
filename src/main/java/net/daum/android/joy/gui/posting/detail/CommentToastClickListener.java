package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * A tap runs the row's copyContent, which copies the text and shows the copy notice (the
 * own-comment row opens its menu instead).
 */
class CommentToastClickListener implements View.OnClickListener {

    final CommentView owner;

    CommentToastClickListener(CommentView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.copyContent();
    }
}
