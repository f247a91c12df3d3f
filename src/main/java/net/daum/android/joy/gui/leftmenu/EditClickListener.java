/*
 * Forwards every click it receives to onInviteClick() on the fragment passed at construction,
 * ignoring which view was clicked.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

class EditClickListener implements View.OnClickListener {
    final GroupMenuDialogFragment_ fragment;

    EditClickListener(GroupMenuDialogFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onInviteClick();
    }
}
