/*
 * Also dismisses the member list dialog on click, calling the same dismissDialog as
 * MemberDialogCloseListener.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class MemberDialogDismissListener
    implements View.OnClickListener {

    final MemberListViewDialogFragment_ outerFragment;

    MemberDialogDismissListener(MemberListViewDialogFragment_ outer) {
        outerFragment = outer;
    }

    @Override
    public void onClick(View view) {
        outerFragment.dismissDialog();
    }
}
