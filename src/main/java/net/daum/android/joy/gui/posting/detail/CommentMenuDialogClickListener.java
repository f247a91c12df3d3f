package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * A tap on the dimmed background around the comment menu closes the menu.
 */
class CommentMenuDialogClickListener implements View.OnClickListener {

    final CommentMenuDialogFragment_ fragment;

    CommentMenuDialogClickListener(CommentMenuDialogFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismissMenu();
    }
}
