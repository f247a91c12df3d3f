package net.daum.android.joy.gui.register;

import android.view.View;

/**
 * Forwards every click to openFaqPage; the clicked view is ignored.
 */
class GooglePlusLoginClickListener implements View.OnClickListener {
    final UserSignFormActivity_ activity;

    GooglePlusLoginClickListener(UserSignFormActivity_ activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
        activity.openFaqPage();
    }
}
