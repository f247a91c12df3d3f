/*
 * Turns a View click into the comment menu fragment's delete action; the fragment is fixed at
 * construction.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * Forwards the click to the comment menu fragment's onDeleteClick.
 */
class CommentMenuDeleteClickListener implements View.OnClickListener {
    final CommentMenuDialogFragment_ fragment;
    CommentMenuDeleteClickListener(CommentMenuDialogFragment_ commentMenuDialogFragment_) {
        this.fragment = commentMenuDialogFragment_;
    }
    @Override
    public void onClick(View v) {
        // The clicked view v is not passed on; onDeleteClick gets no arguments.
        fragment.onDeleteClick();
    }
}
