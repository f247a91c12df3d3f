/*
 * Collects the link dialog's inputs in an arguments bundle and creates a ShowInvitationLinkDialog_
 * that carries them. Each setter writes one key and returns the builder so that calls can be
 * chained, and the dialog must read the same keys.
 */
package net.daum.android.joy.gui.invite;

import net.daum.android.joy.model.Group;

public class ShowInvitationLinkDialogBuilder extends org.androidannotations.api.builder.FragmentBuilder<ShowInvitationLinkDialogBuilder, ShowInvitationLinkDialog> {

	public ShowInvitationLinkDialog build() {
		ShowInvitationLinkDialog_ fragment = new ShowInvitationLinkDialog_();
		fragment.setArguments(args);
		return fragment;
	}

	public ShowInvitationLinkDialogBuilder setInvitationLink(String invitationLink) {
		args.putString("invitationLink", invitationLink);
		return this;
	}

	public ShowInvitationLinkDialogBuilder setGroup(Group group) {
		args.putSerializable("group", group);
		return this;
	}

	public ShowInvitationLinkDialogBuilder setInvitationMessage(String invitationMessage) {
		args.putString("invitationMessage", invitationMessage);
		return this;
	}

	/**
	 * The help text is passed as a string resource id boxed in an Integer and stored as a
	 * Serializable. Callers pass values such as R.string.invite_by_link_desc.
	 */
	public ShowInvitationLinkDialogBuilder setInvitationHelp(Integer invitationHelp) {
		args.putSerializable("invitationHelp", invitationHelp);
		return this;
	}
}
