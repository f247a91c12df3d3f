/*
 * Finishes the activity when the dialog is canceled, so declining the prompt sends nothing to any
 * service.
 */
package net.daum.android.joy.gui;

import net.daum.android.joy.gui.common.DialogCancelListener;

class ProcessCancelDismissListener implements DialogCancelListener {
	final ProcessCancelActivity activity;
	
	ProcessCancelDismissListener(ProcessCancelActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDialogCanceled(android.support.v4.app.DialogFragment dialog) {
		activity.finish();
	}
}
