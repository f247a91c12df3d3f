/*
 * Confirm listener for the start screen's error dialog: confirming re-runs the server status check
 * through recheckServer.
 */
package net.daum.android.joy.gui;

import net.daum.android.joy.gui.common.ConfirmListener;

class RetryDialogListener implements ConfirmListener {
    final StartActivity activity;

    RetryDialogListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onConfirm() {
        activity.recheckServer();
    }
}
