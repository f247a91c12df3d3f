package net.daum.android.joy.gui.register;

import android.view.View;

/**
 * Forwards every click to openTermsPage; the clicked view is ignored.
 */
class PhoneLoginClickListener implements View.OnClickListener {
    final UserSignFormActivity_ activity;

    PhoneLoginClickListener(UserSignFormActivity_ activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
        activity.openTermsPage();
    }
}
