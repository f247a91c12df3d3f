/*
 * Dismisses the member list dialog when the attached view is clicked, through the fragment's
 * dismissDialog.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class MemberDialogCloseListener
    implements View.OnClickListener {

    final MemberListViewDialogFragment_ outerFragment;

    MemberDialogCloseListener(MemberListViewDialogFragment_ outer) {
        outerFragment = outer;
    }

    @Override
    public void onClick(View view) {
        outerFragment.dismissDialog();
    }
}
