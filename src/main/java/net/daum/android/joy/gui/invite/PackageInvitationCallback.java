/*
 * Formats the invitation as a title line followed by a message line, then passes it to the list
 * dialog's sendToPackage together with the stored message value.
 */
package net.daum.android.joy.gui.invite;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.Invitation;

class PackageInvitationCallback implements Callback<Invitation> {

	PackageInvitationCallback(InvitationTypeListDialog dialog, String message) {
		this.dialog = dialog;
		this.message = message;
	}

	final InvitationTypeListDialog dialog;
	final String message;

	@Override
	public void onComplete(Invitation invitation) {
		// For example, the title "Hiking" and the message "Join us" give "[Hiking]\nJoin us", so
		// the title sits on its own line.
		String shareMessage = String.format("[%s]\n%s", InvitationTypeListDialog.getShareTitle(dialog),
				InvitationTypeListDialog.getShareMessage(dialog, invitation));
		InvitationTypeListDialog.sendToPackage(dialog, message, shareMessage);
	}
}
