/*
 * Focus listener that forwards each focus change, with its view and flag, to the form activity's
 * onBirthdayFocusChange.
 */
package net.daum.android.joy.gui.register;

import android.view.View;

class SignUpFormFocusListener implements View.OnFocusChangeListener {
	final UserSignFormActivity_ activity;

	SignUpFormFocusListener(UserSignFormActivity_ activity) {
		this.activity = activity;
	}

    @Override
	public void onFocusChange(View v, boolean hasFocus) {
        activity.onBirthdayFocusChange(v, hasFocus);
	}
}
