/*
 * On confirmation, starts a RejectInvitationTask for the activity's invitation token, passing the
 * activity as both the owner and the context.
 */
package net.daum.android.joy.gui.invite;

import net.daum.android.joy.gui.common.ConfirmListener;

class InviteRejectClickListener implements ConfirmListener {

	InviteRejectClickListener(AcceptInvitationActivity activity) {
		this.activity = activity;
	}

	final AcceptInvitationActivity activity;

	@Override
	public void onConfirm() {
		new RejectInvitationTask(activity, activity, activity.invitationToken).withActivity(activity).start();
	}

}
