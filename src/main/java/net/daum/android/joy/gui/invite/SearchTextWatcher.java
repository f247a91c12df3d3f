/*
 * Passes the search field's text to the contact activity's filterContacts on each change; the
 * before and after hooks do nothing.
 */
package net.daum.android.joy.gui.invite;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the contact list as the search text changes.
 */
class SearchTextWatcher implements TextWatcher {

	SearchTextWatcher(InviteByContactActivity_ activity) {
		this.activity = activity;
	}

	final InviteByContactActivity_ activity;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Here s already holds the new text, so each keystroke filters by the current query.
		activity.filterContacts(s);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
