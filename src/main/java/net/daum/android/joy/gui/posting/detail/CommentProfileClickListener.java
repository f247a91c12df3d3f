package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * A tap on the avatar opens the comment writer's profile.
 */
class CommentProfileClickListener implements View.OnClickListener {

    final CommentView owner;

    CommentProfileClickListener(CommentView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.showWriterProfile();
    }
}
