/*
 * Click handler for the sort dialog that calls its onCancelClick on every click, ignoring which
 * view was clicked.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

class SortDialogPositiveClickListener implements View.OnClickListener{

    final MemberListSortDialogFragment_ fragment;

    SortDialogPositiveClickListener(final MemberListSortDialogFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.onCancelClick();
    }
}
