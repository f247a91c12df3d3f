/*
 * Click handler that calls the fragment's showProfile, which opens the profile or first loads the
 * user.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

class ProfileClickListener implements View.OnClickListener {

    final MainLeftFragment_ fragment;

    ProfileClickListener(final MainLeftFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.showProfile();
    }
}
