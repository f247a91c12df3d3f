/*
 * Runs when the user confirms the cancel-writing dialog shown on back press: it closes the dialog
 * and then cancels writing, which sets a cancelled result, finishes the activity and logs the
 * cancel.
 */
package net.daum.android.joy.gui.posting.write;

import net.daum.android.joy.gui.common.ConfirmListener;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;

class WriteCancelConfirmListener implements ConfirmListener {
    final PostingWriteActivity activity;
    final JoyAlertDialogFragment dialog;

    WriteCancelConfirmListener(PostingWriteActivity activity, JoyAlertDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        activity.cancelWriting();
    }
}
