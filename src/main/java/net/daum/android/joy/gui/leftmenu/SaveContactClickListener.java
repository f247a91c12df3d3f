/*
 * Click handler that calls the profile fragment's saveContact on each click, without looking at
 * the clicked view.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

class SaveContactClickListener implements View.OnClickListener {

    final ProfileViewFragment_ fragment;

    SaveContactClickListener(ProfileViewFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.saveContact();
    }
}
