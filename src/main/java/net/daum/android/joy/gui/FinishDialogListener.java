/*
 * Dialog cancel listener that finishes the start activity; showErrorDialog attaches it, so
 * cancelling the error dialog ends the launch screen.
 */
package net.daum.android.joy.gui;

import net.daum.android.joy.gui.common.DialogCancelListener;

class FinishDialogListener implements DialogCancelListener {
    final StartActivity activity;

    FinishDialogListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onDialogCanceled(android.support.v4.app.DialogFragment dialogfragment) {
        activity.finish();
    }
}
