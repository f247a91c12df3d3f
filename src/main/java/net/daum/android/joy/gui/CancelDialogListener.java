/*
 * Handles cancellation of the retry dialog shown by ProcessRetryActivity. It clears the activity's
 * notification and sends a cancel request to the service that matches the process type:
 * DownloadService_ for downloads and WriteProcessService_ for uploads. It reads processType,
 * notificationId, retryPosting and notificationManager from the activity, so these must be filled
 * in before the dialog is answered.
 */
package net.daum.android.joy.gui;

import net.daum.android.joy.gui.common.CancelListener;
import net.daum.android.joy.model.NotificationProcessType;
import net.daum.android.joy.service.DownloadService_;
import net.daum.android.joy.service.DownloadServiceIntentBuilder;
import net.daum.android.joy.service.WriteProcessService_;
import net.daum.android.joy.service.WriteProcessServiceIntentBuilder;

class CancelDialogListener implements CancelListener {
    final ProcessRetryActivity activity;

    CancelDialogListener(ProcessRetryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // At most one of the two branches runs, because processType holds a single value. Any
        // other type, null included, sends nothing and leaves the notification in place.
        if (activity.processType == NotificationProcessType.DOWNLOAD) {
            activity.notificationManager.cancel(activity.notificationId);
            DownloadServiceIntentBuilder builder = DownloadService_.builder(activity.getApplicationContext());
            // Both extras go on the builder's intent before start(), so they travel with the
            // request. The cancel extra carries the activity's retryPosting value.
            builder.get().putExtra("EXTRA_IS_POSTING_CONTROL", true);
            builder.get().putExtra("EXTRA_CANCEL_POSTING", activity.retryPosting);
            builder.start();
        }
        if (activity.processType == NotificationProcessType.UPLOAD) {
            activity.notificationManager.cancel(activity.notificationId);
            WriteProcessServiceIntentBuilder builder = WriteProcessService_.builder(activity.getApplicationContext());
            builder.get().putExtra("EXTRA_IS_POSTING_CONTROL", true);
            builder.get().putExtra("EXTRA_CANCEL_POSTING", activity.retryPosting);
            builder.start();
        }
    }
}
