package net.daum.android.joy.gui.register;

import android.view.View;

/**
 * Forwards every click to openPrivacyPage; the clicked view is ignored.
 */
class GroupSignUpClickListener implements View.OnClickListener {
    final UserSignFormActivity_ activity;

    GroupSignUpClickListener(UserSignFormActivity_ activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
        activity.openPrivacyPage();
    }
}
