/*
 * Opens the messaging app with the invitation's share message already filled in, going through the
 * list dialog's startExternalActivity.
 */
package net.daum.android.joy.gui.invite;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.Invitation;

class SmsInvitationCallback implements Callback<Invitation> {

	SmsInvitationCallback(InvitationTypeListDialog dialog) {
		this.dialog = dialog;
	}

	final InvitationTypeListDialog dialog;

	@Override
	public void onComplete(Invitation invitation) {
		String message = InvitationTypeListDialog.getShareMessage(dialog, invitation);

		// API levels above GINGERBREAD_MR1 (10) use ACTION_VIEW, while level 10 and below use
		// ACTION_SENDTO. Both target the "sms:" URI and carry the text in the "sms_body" extra.
		String action = Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 ? Intent.ACTION_VIEW : Intent.ACTION_SENDTO;
		Intent intent = new Intent(action);
		intent.setData(Uri.parse("sms:"));
		intent.putExtra("sms_body", message);

		InvitationTypeListDialog.startExternalActivity(dialog, intent);
	}
}
