package net.daum.android.joy.gui.register;

import android.view.View;

/**
 * Forwards a tap to onGroupSignUpClick() on the welcome activity and holds no state.
 */
class WelcomePhoneSignUpClickListener implements View.OnClickListener {

    final WelcomeActivity_ activity;


   WelcomePhoneSignUpClickListener(WelcomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onGroupSignUpClick();
    }
}
