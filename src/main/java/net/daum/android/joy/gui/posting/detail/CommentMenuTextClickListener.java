package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * A tap on the writer's name runs the row's copyContent, which in the detail activity's own-
 * comment row opens the comment menu.
 */
class CommentMenuTextClickListener implements View.OnClickListener {

    final CommentView owner;

    CommentMenuTextClickListener(CommentView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.copyContent();
    }
}
