/*
 * Forwards every click it receives to onCreateGroupClick() on the fragment passed at construction,
 * ignoring which view was clicked.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final GroupMenuDialogFragment_ fragment;

    RefreshClickListener(GroupMenuDialogFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onCreateGroupClick();
    }
}
