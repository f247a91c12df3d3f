/*
 * Creates an InvitationTypeListDialog_ whose arguments bundle carries the group under the key
 * "group". Call group before build so that the group is in the bundle.
 */
package net.daum.android.joy.gui.invite;

import net.daum.android.joy.model.Group;

public class InvitationTypeListDialogBuilder extends org.androidannotations.api.builder.FragmentBuilder<InvitationTypeListDialogBuilder, InvitationTypeListDialog> {

	public InvitationTypeListDialog build() {
		InvitationTypeListDialog_ fragment = new InvitationTypeListDialog_();
		fragment.setArguments(args);
		return fragment;
	}

	public InvitationTypeListDialogBuilder group(Group group) {
		args.putSerializable("group", group);
		return this;
	}
}
