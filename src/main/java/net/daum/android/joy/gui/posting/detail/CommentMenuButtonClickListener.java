package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * A tap on the comment text runs the row's copyContent, which in the own-comment row opens the
 * comment menu.
 */
class CommentMenuButtonClickListener implements View.OnClickListener {

    final CommentView owner;

    CommentMenuButtonClickListener(CommentView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.copyContent();
    }
}
