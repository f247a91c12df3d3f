package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * Opens the comment's link when its link text is tapped.
 */
class CommentLinkClickListener implements View.OnClickListener {

    final CommentView owner;

    CommentLinkClickListener(CommentView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.openLink();
    }
}
