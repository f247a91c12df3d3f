/*
 * When an invitation arrives, opens a ShowInvitationLinkDialog through the list dialog's fragment
 * manager. The dialog gets the group, the invitation's link and message, and the plain-link help
 * text, and no confirm listener is attached to it.
 */
package net.daum.android.joy.gui.invite;

import net.daum.android.joy.R;
import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.Invitation;

class InvitationLinkCallback implements Callback<Invitation> {

	InvitationLinkCallback(InvitationTypeListDialog dialog) {
		this.dialog = dialog;
	}

	final InvitationTypeListDialog dialog;

	@Override
	public void onComplete(Invitation invitation) {
		ShowInvitationLinkDialog_.builder().setGroup(dialog.group).setInvitationLink(invitation.url).setInvitationMessage(invitation.message)
				.setInvitationHelp(Integer.valueOf(R.string.invite_by_link_desc)).build().show(dialog.getFragmentManager(), "ShowInvitationLinkDialog");
	}

}
