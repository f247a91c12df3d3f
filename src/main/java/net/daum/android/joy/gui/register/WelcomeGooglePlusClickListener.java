package net.daum.android.joy.gui.register;

import android.view.View;

/**
 * Forwards a tap to onFirstScreenGooglePlusClick() on the welcome activity and holds no state.
 */
class WelcomeGooglePlusClickListener implements View.OnClickListener {

    final WelcomeActivity_ activity;


    WelcomeGooglePlusClickListener(WelcomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onFirstScreenGooglePlusClick();
    }
}
