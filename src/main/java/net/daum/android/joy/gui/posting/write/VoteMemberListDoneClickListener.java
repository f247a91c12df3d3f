package net.daum.android.joy.gui.posting.write;

import android.view.View;

/**
 * Click handler for the member list dialog; it calls the fragment's done().
 */
class VoteMemberListDoneClickListener implements View.OnClickListener {
    final VoteMemberListViewDialogFragment_ fragment;

    VoteMemberListDoneClickListener(VoteMemberListViewDialogFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.done();
    }
}
