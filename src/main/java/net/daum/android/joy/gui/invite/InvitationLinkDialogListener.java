/*
 * Confirm handler for the link dialog that passes its dialog to
 * ShowInvitationLinkDialog.notifyDismissed and does nothing else.
 */
package net.daum.android.joy.gui.invite;

import net.daum.android.joy.gui.common.ConfirmListener;

class InvitationLinkDialogListener implements ConfirmListener {

	InvitationLinkDialogListener(ShowInvitationLinkDialog dialog) {
		this.dialog = dialog;
	}

	final ShowInvitationLinkDialog dialog;

	@Override
	public void onConfirm() {
		ShowInvitationLinkDialog.notifyDismissed(dialog);
	}

}
