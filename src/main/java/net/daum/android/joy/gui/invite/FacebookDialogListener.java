/*
 * Confirm handler for the Facebook link dialog. It copies the invitation link, closes the dialog,
 * and then opens the Facebook messaging URI through the list dialog held by the parent callback.
 */
package net.daum.android.joy.gui.invite;

import android.content.Intent;
import android.net.Uri;

import net.daum.android.joy.gui.common.ConfirmListener;

class FacebookDialogListener implements ConfirmListener {

	FacebookDialogListener(FacebookInvitationCallback parent, ShowInvitationLinkDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	final FacebookInvitationCallback parent;
	final ShowInvitationLinkDialog dialog;

	@Override
	public void onConfirm() {
		// The link is copied and the dialog dismissed before control leaves the app.
		dialog.copyLinkToClipboard();
		dialog.dismiss();

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://messaging"));
		InvitationTypeListDialog.startExternalActivity(parent.dialog, intent);
	}

}
