/*
 * Shares the invitation's title and message through ShareHelper when isAirInstalled reports the
 * target app as present. Otherwise it shows the app-not-installed toast.
 */
package net.daum.android.joy.gui.invite;

import net.daum.android.joy.R;
import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.Invitation;
import net.daum.android.joy.utils.ShareHelper;
import net.daum.android.joy.utils.ToastUtils;

class ShareInvitationCallback implements Callback<Invitation> {

	ShareInvitationCallback(InvitationTypeListDialog dialog, android.support.v4.app.FragmentActivity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	final InvitationTypeListDialog dialog;
	final android.support.v4.app.FragmentActivity activity;

	@Override
	public void onComplete(Invitation invitation) {
		String subject = InvitationTypeListDialog.getShareTitle(dialog);
		String body = InvitationTypeListDialog.getShareMessage(dialog, invitation);
		if (ShareHelper.isAirInstalled(activity)) {
			// The body has its surrounding whitespace trimmed, the second argument is an empty
			// string, and the title goes last as the subject.
			ShareHelper.share(activity, body.trim(), "", subject);
		} else {
			ToastUtils.showToast(activity, R.string.exception_app_is_not_installed);
		}
	}
}
