package net.daum.android.joy.gui.register;

import android.view.View;

/**
 * Forwards a tap to onGroupAccountLoginClick() on the welcome activity and holds no state.
 */
class WelcomePhoneSignInClickListener implements View.OnClickListener {

    final WelcomeActivity_ activity;


    WelcomePhoneSignInClickListener(WelcomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onGroupAccountLoginClick();
    }
}
