package net.daum.android.joy.gui.common;

import android.support.v4.app.DialogFragment;

/**
 * cancel 신호 대기를 위한 리스너.
 * 
 *
 */
public interface DialogCancelListener {

	/**
	 * Receives the fragment itself; fired on dialog cancel and by the cancel button.
	 */
	void onDialogCanceled(DialogFragment dialog);
}
