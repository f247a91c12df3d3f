package net.daum.android.joy.gui.register;

import android.view.View;

/**
 * Forwards every click to showHelpMessage; the clicked view is not used.
 */
class GroupAccountLoginClickListener implements View.OnClickListener {
    final UserSignFormActivity_ activity;

    GroupAccountLoginClickListener(UserSignFormActivity_ activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
        activity.showHelpMessage();
    }
}
