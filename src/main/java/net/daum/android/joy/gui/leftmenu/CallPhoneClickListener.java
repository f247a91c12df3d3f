/*
 * Click handler that hands each click to the profile fragment's phone-call method, without looking
 * at which view fired.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

class CallPhoneClickListener implements View.OnClickListener {

    final ProfileViewFragment_ fragment;

    CallPhoneClickListener(ProfileViewFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.callPhoneNumber();
    }
}
