package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * A tap on another member's comment adds a mention of its writer to the comment box.
 */
class CommentMentionClickListener implements View.OnClickListener {

    final CommentView owner;

    CommentMentionClickListener(CommentView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.mentionWriter();
    }
}
