/*
 * Asks whether to retry a failed download or upload and hands the answer to listener objects that
 * read its fields. onStart picks the message by processType and shows a yes/no
 * JoyAlertDialogFragment. The listeners then cancel the notification and message the matching
 * service. Finishing on pause means the screen does not stay behind once the user leaves it.
 */
package net.daum.android.joy.gui;

import android.app.NotificationManager;

import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.model.NotificationProcessType;

public class ProcessRetryActivity extends JoyFragmentBaseActivity {

    /**
     * The listeners read this field and the next three. None of the four is assigned in this
     * class, so they must be filled in before onStart.
     */
    int retryPosting;

    int notificationId;

    NotificationProcessType processType;

    NotificationManager notificationManager;

    @Override
    public void onPause() {
        super.onPause();
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

        JoyAlertDialogFragment dialogFragment;
        if (processType == NotificationProcessType.DOWNLOAD) {
            dialogFragment = JoyAlertDialogFragment_.setupButtonListeners()
                    .setMessage(R.string.notification_download_retry_download_notice)
                    .setPositiveButtonText(R.string.yes2)
                    .setNegativeButtonText(R.string.no).build();
        } else if (processType == NotificationProcessType.UPLOAD) {
            dialogFragment = JoyAlertDialogFragment_.setupButtonListeners()
                    .setMessage(R.string.notification_upload_retry_download_notice)
                    .setPositiveButtonText(R.string.yes2)
                    .setNegativeButtonText(R.string.no).build();
        } else {
            // Other types, null included, get no dialog, and the activity stays open until it is
            // paused.
            return;
        }

        dialogFragment.setConfirmListener(new ProcessRetryConfirmListener(this));
        // CancelDialogListener implements CancelListener, while DismissDialogListener implements
        // DialogCancelListener.
        dialogFragment.setCancelListener(new CancelDialogListener(this));
        dialogFragment.setCancelListener(new DismissDialogListener(this));
        dialogFragment.show(getSupportFragmentManager(), "ProcessRetryActivityFragmentId");


    }

}
