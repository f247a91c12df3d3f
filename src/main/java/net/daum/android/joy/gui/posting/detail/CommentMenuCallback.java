package net.daum.android.joy.gui.posting.detail;

import net.daum.android.joy.gui.common.ConfirmListener;

/**
 * On confirm, deletes the menu's comment through the owner, locking the delete button meanwhile.
 */
class CommentMenuCallback implements ConfirmListener {
    final CommentMenuDialogFragment fragment;
    final PostingDetailActivity owner;

    CommentMenuCallback(CommentMenuDialogFragment fragment, PostingDetailActivity owner) {
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // The fragment's fields are read at confirm time, not at construction.
        this.owner.deleteComment(this.fragment.comment, this.fragment.deleteButton);
    }
}
