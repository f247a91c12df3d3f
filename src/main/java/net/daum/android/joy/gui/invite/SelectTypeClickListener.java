package net.daum.android.joy.gui.invite;

import android.view.View;

class SelectTypeClickListener implements View.OnClickListener {

	SelectTypeClickListener(InvitationTypeListDialog_ dialog) {
		this.dialog = dialog;
	}

	final InvitationTypeListDialog_ dialog;

	@Override
	public void onClick(View v) {
		// Forwards the click to closeDialog; the view is ignored.
		dialog.closeDialog();
	}

}
