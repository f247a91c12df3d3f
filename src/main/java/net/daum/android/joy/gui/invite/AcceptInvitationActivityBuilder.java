package net.daum.android.joy.gui.invite;

import android.content.Context;
import android.support.v4.app.Fragment;

public class AcceptInvitationActivityBuilder extends org.a.a.a.a_2<AcceptInvitationActivityBuilder> {

	private Fragment fragment;

	public AcceptInvitationActivityBuilder(Context context) {
		super(context, AcceptInvitationActivity_.class);
	}

	@Override
	public void a(int requestCode) {
		if (fragment != null) {
			fragment.startActivityForResult(b, requestCode);
		} else {
			super.a(requestCode);
		}
	}

	/**
	 * Stored under the "token" extra key.
	 */
	public AcceptInvitationActivityBuilder invitationToken(String token) {
		return super.a("token", token);
	}
}
