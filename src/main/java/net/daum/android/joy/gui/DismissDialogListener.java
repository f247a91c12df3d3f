/*
 * Closes ProcessRetryActivity when its alert dialog is canceled. The dialog argument is ignored.
 */
package net.daum.android.joy.gui;

import android.support.v4.app.DialogFragment;

import net.daum.android.joy.gui.common.DialogCancelListener;

class DismissDialogListener implements DialogCancelListener {
    final ProcessRetryActivity activity;

    DismissDialogListener(ProcessRetryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogCanceled(DialogFragment dialog) {
        activity.finish();
    }
}
