/*
 * Joins a group using an invitation token. It then shows a success toast and calls the activity's
 * buildScreenName for the group.
 */
package net.daum.android.joy.gui.invite;

import android.content.Context;

import net.daum.android.joy.R;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.utils.ToastUtils;

class JoinGroupTask extends AuthenticatedTask<Group> {

	JoinGroupTask(AcceptInvitationActivity activity, Context context, String token, String groupId) {
		super(context);
		this.activity = activity;
		this.token = token;
		this.groupId = groupId;
	}

	final AcceptInvitationActivity activity;
	private final String token;
	private final String groupId;

	@Override
	protected Group finishTask() {
		// Only the token is sent to joinGroup, and the groupId field plays no part in the request.
		return activity.invitationApi.joinGroup(token);
	}

	@Override
	protected void onSuccess(final Group group) {
		final String message = activity.getString(R.string.accept_invitation_join_success, group.name);
		ToastUtils.showToast(activity, message);

		// The screen is built from the groupId given to the constructor, while the toast uses the
		// name of the group returned by the server.
		activity.buildScreenName(groupId);
		JoyBaseApplication.trackEvent("초대장 다이얼로그", "Accept", "초대수락", null);
	}

}
