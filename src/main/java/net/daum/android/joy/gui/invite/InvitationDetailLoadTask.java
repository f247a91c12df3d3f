/*
 * Loads one invitation by id for AcceptInvitationActivity and writes the result straight into that
 * activity's views and fields. finishTask fetches the invitation through the activity's
 * invitationApi, and onSuccess picks one of two outcomes. The activity's contentLayout, groupId,
 * logoImageView and messageTextView are shared state that this task writes to directly, and
 * onError hides the content.
 */
package net.daum.android.joy.gui.invite;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import net.daum.android.joy.R;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.model.Invitation;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils;
import net.daum.android.joy.utils.ToastUtils;

class InvitationDetailLoadTask extends AuthenticatedTask<Invitation> {

	InvitationDetailLoadTask(AcceptInvitationActivity activity, Context context, String invitationId) {
		super(context);
		this.activity = activity;
		this.invitationId = invitationId;
	}

	final AcceptInvitationActivity activity;

	private String invitationId;

	@Override
	protected Invitation finishTask() {
		return activity.invitationApi.getInvitation(invitationId);
	}

	@Override
	protected void onSuccess(Invitation invitation) {
		// A null invitation leaves the screen unchanged, with no toast and no tracking.
		if (invitation != null) {
			// If the user already belongs to the group, the invitation is not shown. Instead a
			// toast says so and the activity's buildScreenName is called with the invitation's
			// group id.
			if (invitation.joining()) {
				final String message = activity.getString(R.string.accept_invitation_already_join);
				ToastUtils.showToast(activity, message);

				activity.buildScreenName(invitation.group.id);

				JoyBaseApplication.trackEvent("초대장 화면", "Success", "이미 가입된 그룹", null);
			} else {
				// Otherwise the content is made visible and the group id is stored on the
				// activity.
				activity.contentLayout.setVisibility(View.VISIBLE);
				activity.groupId = invitation.group.id;

				CacheImageLoader imageLoader = CacheImageLoader.getInstance();
				// The inviter's image is loaded through the shared CacheImageLoader at the 140x140
				// thumbnail size.
				ImageLoaderHelper.displayThumbnail(imageLoader, invitation.inviter.getImage(),
						ThumbnailUtils.Size._140x140, activity.logoImageView);

				// The string resource is formatted with the inviter and group names and then
				// parsed as HTML, so any markup in it renders as styling.
				Spanned message = Html.fromHtml(activity.getString(R.string.accept_invitation_invite_msg,
						invitation.inviter.name, invitation.group.name));
				activity.messageTextView.setText(message);

				JoyBaseApplication.trackEvent("초대장 화면", "Success", "초대장 다이얼로그", null);
			}
		}
	}

	@Override
	protected void onError(RuntimeException e) {
		// A failure hides the content rather than leaving an empty screen.
		activity.hideContent();

		JoyBaseApplication.trackError("초대장 화면", "Fail", e, null);
	}

}
