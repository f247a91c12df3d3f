package net.daum.android.joy.gui.register;

import android.view.View;

/**
 * Forwards every click to submit; the clicked view is ignored.
 */
class FacebookLoginClickListener implements View.OnClickListener {
    final UserSignFormActivity_ activity;

    FacebookLoginClickListener(UserSignFormActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
