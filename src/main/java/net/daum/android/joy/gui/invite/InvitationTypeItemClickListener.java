/*
 * Turns a tap on a list row into an InvitationType and hands it to the dialog's
 * onInvitationTypeSelected.
 */
package net.daum.android.joy.gui.invite;

import android.view.View;
import android.widget.AdapterView;

import net.daum.android.joy.model.InvitationType;

class InvitationTypeItemClickListener implements AdapterView.OnItemClickListener {

	InvitationTypeItemClickListener(InvitationTypeListDialog_ dialog) {
		this.dialog = dialog;
	}

	final InvitationTypeListDialog_ dialog;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read from the adapter at the tapped position and cast, so the adapter must
		// hold InvitationType items or this throws ClassCastException.
		final InvitationType item = (InvitationType) parent.getAdapter().getItem(position);

		dialog.onInvitationTypeSelected(item);
	}

}
