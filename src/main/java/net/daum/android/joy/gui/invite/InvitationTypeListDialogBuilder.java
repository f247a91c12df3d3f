package net.daum.android.joy.gui.invite;

import net.daum.android.joy.model.Group;

public class InvitationTypeListDialogBuilder extends org.a.a.a.c<InvitationTypeListDialogBuilder> {

	/**
	 * Arguments go in through setArguments so the group survives the fragment being recreated.
	 */
	public InvitationTypeListDialog build() {
		InvitationTypeListDialog_ fragment = new InvitationTypeListDialog_();
		fragment.setArguments(a);
		return fragment;
	}

	public InvitationTypeListDialogBuilder group(Group group) {
		a.putSerializable("group", group);
		return this;
	}
}
