/*
 * Click handler that ignores the view and asks the activity to show its reject dialog.
 */
package net.daum.android.joy.gui.invite;

import android.view.View;

class RejectInvitationClickListener implements View.OnClickListener {

	RejectInvitationClickListener(AcceptInvitationActivity_ activity) {
		this.activity = activity;
	}

	final AcceptInvitationActivity_ activity;

	@Override
	public void onClick(View v) {
		activity.showRejectDialog();
	}

}
