package net.daum.android.joy.gui.register;

import android.view.View;

/**
 * Forwards a tap to onFacebookLoginClick() on the welcome activity and holds no state.
 */
class WelcomeFacebookClickListener implements View.OnClickListener {

    final WelcomeActivity_ activity;


    WelcomeFacebookClickListener(WelcomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onFacebookLoginClick();
    }
}
