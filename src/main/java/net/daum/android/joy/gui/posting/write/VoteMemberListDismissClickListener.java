/*
 * Click handler for the member list dialog fragment; each click calls the fragment's cancel
 * method.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class VoteMemberListDismissClickListener implements View.OnClickListener {
    final VoteMemberListViewDialogFragment_ fragment;

    VoteMemberListDismissClickListener(VoteMemberListViewDialogFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.cancel();
    }
}
