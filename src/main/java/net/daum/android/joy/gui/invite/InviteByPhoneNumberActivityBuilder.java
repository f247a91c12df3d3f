/*
 * Builds the intent that opens InviteByPhoneNumberActivity_ with the group id as an extra.
 * startForResult launches through a held fragment when there is one, and otherwise through the
 * base builder.
 */
package net.daum.android.joy.gui.invite;

import android.content.Context;
import android.support.v4.app.Fragment;

public class InviteByPhoneNumberActivityBuilder extends
		org.androidannotations.api.builder.ActivityIntentBuilder<InviteByPhoneNumberActivityBuilder> {

	private Fragment fragment;

	public InviteByPhoneNumberActivityBuilder(Context context) {
		super(context, InviteByPhoneNumberActivity_.class);
	}

	@Override
	public void startForResult(int requestCode) {
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			super.startForResult(requestCode);
		}
	}

	/**
	 * The id is stored under "groupId", the key the receiving activity must use.
	 */
	public InviteByPhoneNumberActivityBuilder setGroupId(String groupId) {
		return super.extra("groupId", groupId);
	}
}
