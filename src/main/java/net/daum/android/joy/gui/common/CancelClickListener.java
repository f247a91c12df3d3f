/*
 * Cancel-button handler that runs the fragment's CancelListener, then its DialogCancelListener
 * through notifyCancel, then dismiss, which is skipped unless the fragment is resumed.
 */
package net.daum.android.joy.gui.common;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final JoyCommonDialogFragment fragment;

    CancelClickListener(JoyCommonDialogFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onClick(View v) {

		if(fragment.cancelListener2 != null) {
			fragment.cancelListener2.onCancel();
		}

		fragment.notifyCancel();
		fragment.dismiss();
	}
}
