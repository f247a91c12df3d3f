/*
 * Wraps another callback and passes an invitation on only while the dialog is still attached to an
 * activity.
 */
package net.daum.android.joy.gui.invite;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.Invitation;

class ActivityGuardedCallback implements Callback<Invitation> {

	ActivityGuardedCallback(InvitationTypeListDialog dialog, Callback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	final InvitationTypeListDialog dialog;
	final Callback callback;

	@Override
	public void onComplete(Invitation invitation) {
		// A null activity means the fragment has been detached, so the result is dropped and never
		// reaches UI code.
		if (dialog.getActivity() == null) {
			return;
		}

		callback.onComplete(invitation);

	}
}
