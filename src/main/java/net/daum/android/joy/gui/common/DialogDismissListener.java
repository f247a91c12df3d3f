package net.daum.android.joy.gui.common;

import android.support.v4.app.DialogFragment;

/**
 * dismiss 신호 대기를 위한 리스너.
 * 
 *
 */
public interface DialogDismissListener {

	/**
	 * Called after DialogFragment's own onDismiss, with the fragment as the argument.
	 */
	void onDialogDismissed(DialogFragment dialog);
}
