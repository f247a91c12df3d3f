/*
 * When a phone-number invitation completes, shows the completion toast and then closes the
 * invitation screen.
 */
package net.daum.android.joy.gui.invite;

import net.daum.android.joy.R;
import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.utils.ToastUtils;

class PhoneNumberInviteCompletedCallback implements Callback<Void> {

	PhoneNumberInviteCompletedCallback(InvitationPhoneNumberActivity activity) {
		this.activity = activity;
	}

	final InvitationPhoneNumberActivity activity;

	@Override
	public void onComplete(Void result) {
		// The toast stays visible after finish, since a toast is not tied to the activity's
		// window.
		ToastUtils.showToast(activity, R.string.invitation_completed);
		activity.finish();
	}

}
