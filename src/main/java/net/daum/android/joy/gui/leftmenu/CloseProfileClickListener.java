/*
 * Click handler that calls the profile fragment's closeProfile on each click, whichever view it is
 * attached to.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

class CloseProfileClickListener implements View.OnClickListener {

    final ProfileViewFragment_ fragment;

    CloseProfileClickListener(ProfileViewFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closeProfile();
    }
}
