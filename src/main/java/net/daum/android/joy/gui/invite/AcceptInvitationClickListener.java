/*
 * Click handler that ignores the clicked view and asks the held activity to accept the invitation.
 */
package net.daum.android.joy.gui.invite;

import android.view.View;

class AcceptInvitationClickListener implements View.OnClickListener {

	AcceptInvitationClickListener(AcceptInvitationActivity_ activity) {
		this.activity = activity;
	}

	final AcceptInvitationActivity_ activity;

	@Override
	public void onClick(View v) {
		activity.acceptInvitation();
	}

}
