/*
 * Runs when the user confirms the delete-location dialog: it closes the dialog, clears the
 * activity's attached location so the location checkbox and fragment update, and then logs an
 * analytics event.
 */
package net.daum.android.joy.gui.posting.write;

import net.daum.android.joy.gui.common.ConfirmListener;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;

class DeleteLocationConfirmListener implements ConfirmListener {
    final PostingWriteActivity activity;
    final JoyAlertDialogFragment dialog;

    DeleteLocationConfirmListener(PostingWriteActivity activity, JoyAlertDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        activity.setLocation(null);
        activity.trackEvent("장소 첨부 삭제 다이얼로그 : 네 버튼","Click", "장소 첨부 삭제 완료");
    }
}
