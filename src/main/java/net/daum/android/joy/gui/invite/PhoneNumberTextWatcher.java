/*
 * Calls the invite activity's updateNextButton after every edit of the phone number field; the
 * before and on-change hooks do nothing.
 */
package net.daum.android.joy.gui.invite;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the next button whenever the phone number changes.
 */
class PhoneNumberTextWatcher implements TextWatcher {

	PhoneNumberTextWatcher(InviteByPhoneNumberActivity_ activity) {
		this.activity = activity;
	}

	final InviteByPhoneNumberActivity_ activity;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// This runs once the Editable holds the new text, so the check sees the final value.
		activity.updateNextButton();
	}

}
