/*
 * Click handler that calls the profile fragment's closeProfile on each click, the same call the
 * close-profile listener makes.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

class CloseButtonClickListener implements View.OnClickListener {

    final ProfileViewFragment_ fragment;

    CloseButtonClickListener(ProfileViewFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closeProfile();
    }
}
