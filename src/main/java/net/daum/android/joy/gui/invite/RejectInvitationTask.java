/*
 * Rejects an invitation on the server through the activity's invitationApi and hides the
 * activity's content once that succeeds.
 */
package net.daum.android.joy.gui.invite;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.AuthenticatedTask;

class RejectInvitationTask extends AuthenticatedTask<Void> {

	public RejectInvitationTask(AcceptInvitationActivity activity, Context context, String invitationId) {
		super(context);
		this.activity = activity;
		this.invitationId = invitationId;
	}

	final AcceptInvitationActivity activity;
	private final String invitationId;

	@Override
	protected Void finishTask() {
		activity.invitationApi.rejectInvitation(invitationId);
		// The Void result type allows no value other than null.
		return null;
	}

	@Override
	protected void onSuccess(final Void void1) {
		// The content is hidden only on success, and there is no onError override here.
		activity.hideContent();

		JoyBaseApplication.trackEvent("초대장 다이얼로그", "Reject", "초대거절", null);
	}

}
