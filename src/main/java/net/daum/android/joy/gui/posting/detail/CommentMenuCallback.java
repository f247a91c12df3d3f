package net.daum.android.joy.gui.posting.detail;

import net.daum.android.joy.gui.common.ConfirmListener;

/**
 * On confirm, reopens the owner's comment menu.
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
        this.owner.showCommentMenu(this.fragment.comment, this.fragment.deleteButton);
    }
}
