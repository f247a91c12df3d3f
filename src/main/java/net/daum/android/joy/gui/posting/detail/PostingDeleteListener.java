/*
 * Once the user confirms, starts a PostingDeleteTask for the owner's current posting, tied to the
 * owner's activity and its delete button.
 */
package net.daum.android.joy.gui.posting.detail;

import net.daum.android.joy.gui.common.ConfirmListener;

class PostingDeleteListener implements ConfirmListener {

    final PostingDetailActivity owner;

    PostingDeleteListener(PostingDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        new PostingDeleteTask(owner, owner, owner.posting)
                .withActivity(owner.activity)
                .setView(owner.deleteButton)
                .start();
    }
}
