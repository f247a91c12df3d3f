/*
 * Confirm-button handler that runs the fragment's ConfirmListener if one is set, then dismisses.
 * No cancel listener is told.
 */
package net.daum.android.joy.gui.common;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final JoyCommonDialogFragment fragment;

    ConfirmClickListener(JoyCommonDialogFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onClick(View v) {
		
		if(fragment.confirmListener!= null) {
			fragment.confirmListener.onConfirm();
		}
		
		fragment.dismiss();
	}
}
