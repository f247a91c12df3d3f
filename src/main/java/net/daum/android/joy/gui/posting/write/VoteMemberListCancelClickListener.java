/*
 * Click handler for the member list dialog fragment; each click calls the fragment's confirm
 * method.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class VoteMemberListCancelClickListener implements View.OnClickListener {
    final VoteMemberListViewDialogFragment_ fragment;

    VoteMemberListCancelClickListener(VoteMemberListViewDialogFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.confirm();
    }
}
