package net.daum.android.joy.gui.invite;

import net.daum.android.joy.model.Group;

public class ShowInvitationLinkDialogBuilder extends org.a.a.a.c<ShowInvitationLinkDialogBuilder> {

	/**
	 * Arguments go in through setArguments so they survive the system recreating the fragment.
	 */
	public ShowInvitationLinkDialog build() {
		ShowInvitationLinkDialog_ fragment = new ShowInvitationLinkDialog_();
		fragment.setArguments(a);
		return fragment;
	}

	/**
	 * Each key must match the name the dialog reads back.
	 */
	public ShowInvitationLinkDialogBuilder setInvitationLink(String invitationLink) {
		a.putString("invitationLink", invitationLink);
		return this;
	}

	public ShowInvitationLinkDialogBuilder setGroup(Group group) {
		a.putSerializable("group", group);
		return this;
	}

	public ShowInvitationLinkDialogBuilder setInvitationMessage(String invitationMessage) {
		a.putString("invitationMessage", invitationMessage);
		return this;
	}

	/**
	 * Expects a string resource id; the callers here pass R.string values.
	 */
	public ShowInvitationLinkDialogBuilder setInvitationHelp(Integer invitationHelp) {
		a.putSerializable("invitationHelp", invitationHelp);
		return this;
	}
}
