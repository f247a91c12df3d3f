package net.daum.android.joy.gui.register;

import android.view.View;

/**
 * Same target as FirstScreenGooglePlusClickListener, so both agreement boxes refresh the form alike.
 */
class FirstScreenGooglePlusAltClickListener implements View.OnClickListener {
    final UserSignFormActivity_ activity;

    FirstScreenGooglePlusAltClickListener(UserSignFormActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewsReady();
    }
}
