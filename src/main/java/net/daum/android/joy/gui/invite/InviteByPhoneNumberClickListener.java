/*
 * Click handler that ignores the view and asks the phone-number activity to submit the entered
 * number.
 */
package net.daum.android.joy.gui.invite;

import android.view.View;

class InviteByPhoneNumberClickListener implements View.OnClickListener {

	InviteByPhoneNumberClickListener(InviteByPhoneNumberActivity_ activity) {
		this.activity = activity;
	}

	final InviteByPhoneNumberActivity_ activity;

	@Override
	public void onClick(View v) {
		activity.submitPhoneNumber();
	}

}
