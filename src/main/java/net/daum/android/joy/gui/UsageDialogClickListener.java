/*
 * Refreshes the activity's summary text whenever a dialog button is pressed, whatever its id.
 */
package net.daum.android.joy.gui;

import android.content.DialogInterface;

class UsageDialogClickListener implements DialogInterface.OnClickListener {
	final UsageActivity activity;
	
	UsageDialogClickListener(UsageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface view, int id) {
		activity.updateSummary();
	}
}
