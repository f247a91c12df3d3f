/*
 * When an invitation arrives, shows a ShowInvitationLinkDialog filled with the group, link,
 * message and Facebook help text. It then attaches a FacebookDialogListener so that confirming
 * opens Facebook messaging.
 */
package net.daum.android.joy.gui.invite;

import net.daum.android.joy.R;
import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.Invitation;

class FacebookInvitationCallback implements Callback<Invitation> {

	FacebookInvitationCallback(InvitationTypeListDialog dialog) {
		this.dialog = dialog;
	}

	final InvitationTypeListDialog dialog;

	@Override
	public void onComplete(Invitation invitation) {
		ShowInvitationLinkDialog fragment = ShowInvitationLinkDialog_.builder().setGroup(dialog.group).setInvitationLink(invitation.url)
				.setInvitationMessage(invitation.message).setInvitationHelp(Integer.valueOf(R.string.invite_by_facebook_desc)).build();

		fragment.show(dialog.getFragmentManager(), "ShowInvitationLinkDialog");

		// The listener goes on the same fragment instance that was just shown, and it receives
		// this callback so it can reach the list dialog.
		fragment.setConfirmListener(new FacebookDialogListener(this, fragment));
	}

}
