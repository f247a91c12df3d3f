package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * Opens the comment's photo in the viewer when it is tapped.
 */
class CommentPhotoClickListener implements View.OnClickListener {

    final CommentView owner;

    CommentPhotoClickListener(CommentView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.openPhoto();
    }
}
