/*
 * Adapter of invitation types that is obtained through the static create factory, because its
 * constructor is private. Its item views come unchanged from the parent adapter.
 */
package net.daum.android.joy.gui.invite;

import android.content.Context;

public final class DefaultInvitationTypeAdapter extends InvitationTypeAdapter {

	private Context context;

	private DefaultInvitationTypeAdapter(Context context) {
		super(context);
		this.context = context;
		initialize();
	}

	public static DefaultInvitationTypeAdapter create(Context context) {
		return new DefaultInvitationTypeAdapter(context);
	}

	private void initialize() {
	}

}
