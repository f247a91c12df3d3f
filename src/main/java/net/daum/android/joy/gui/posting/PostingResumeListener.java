/*
 * When any dialog is dismissed, opens the owner's left drawer, shows the write hint and then
 * resumes the owner's flow, in that order.
 */
package net.daum.android.joy.gui.posting;

import net.daum.android.joy.gui.common.DialogDismissListener;

class PostingResumeListener implements DialogDismissListener {

    final PostingListActivity owner;
    PostingResumeListener(PostingListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogDismissed(android.support.v4.app.DialogFragment dialogFragment) {
        owner.openLeftDrawer();
        owner.showWriteHint();
        owner.resumeAfterDialog();
    }
}
