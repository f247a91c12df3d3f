/*
 * Fetches a group's invitation for the type list dialog, sets its inviter to the current user, and
 * shows the dialog's progress view while the task runs.
 */
package net.daum.android.joy.gui.invite;

import android.content.Context;
import android.view.View;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Invitation;

class InvitationLoadTask extends AuthenticatedTask<Invitation> {

	InvitationLoadTask(InvitationTypeListDialog dialog, Context context, String groupId) {
		super(context);
		this.dialog = dialog;
		this.groupId = groupId;
	}

	final InvitationTypeListDialog dialog;
	private final String groupId;

	@Override
	protected Invitation finishTask() {
		Invitation invitation = dialog.groupRepository.getGroupInvitation(groupId);
		// The inviter is replaced by the user whose id the application reports as current, looked
		// up through the dialog's userRepository.
		invitation.inviter = dialog.userRepository.getUser(application.getJoyUserId());
		return invitation;
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Progress is shown in onStart and hidden again in onFinish, and the super call runs first
		// in both.
		dialog.progressView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onFinish() {
		super.onFinish();

		dialog.progressView.setVisibility(View.GONE);
	}
}
