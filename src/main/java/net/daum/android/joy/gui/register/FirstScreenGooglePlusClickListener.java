package net.daum.android.joy.gui.register;

import android.view.View;

/**
 * Forwards every click to onViewsReady; the view argument is not used.
 */
class FirstScreenGooglePlusClickListener implements View.OnClickListener {
    final UserSignFormActivity_ activity;

    FirstScreenGooglePlusClickListener(UserSignFormActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewsReady();
    }
}
