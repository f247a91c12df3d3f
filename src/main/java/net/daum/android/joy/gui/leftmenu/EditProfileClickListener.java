/*
 * Click handler that asks the profile fragment to open profile editing on each click, without
 * looking at the clicked view.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

class EditProfileClickListener implements View.OnClickListener {

    final ProfileViewFragment_ fragment;

    EditProfileClickListener(ProfileViewFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openEditProfile();
    }
}
