/*
 * Builds the intent that opens AcceptInvitationActivity_ with the invitation token as an extra.
 * startForResult launches through a held fragment when there is one, and otherwise through the
 * base builder.
 */
package net.daum.android.joy.gui.invite;

import android.content.Context;
import android.support.v4.app.Fragment;

public class AcceptInvitationActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AcceptInvitationActivityBuilder> {

	private Fragment fragment;

	public AcceptInvitationActivityBuilder(Context context) {
		super(context, AcceptInvitationActivity_.class);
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
	 * Stores the token under the extra key "token", and the receiving activity must read it by
	 * that same key.
	 */
	public AcceptInvitationActivityBuilder invitationToken(String token) {
		return super.extra("token", token);
	}
}
