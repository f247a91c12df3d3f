/*
 * Acts on the confirm answer of the retry dialog. For a download or upload, it clears the
 * activity's notification and asks the matching service, DownloadService_ or WriteProcessService_,
 * to retry the posting held in retryPosting.
 */
package net.daum.android.joy.gui;

import net.daum.android.joy.gui.common.ConfirmListener;
import net.daum.android.joy.model.NotificationProcessType;
import net.daum.android.joy.service.DownloadService_;
import net.daum.android.joy.service.DownloadServiceIntentBuilder;
import net.daum.android.joy.service.WriteProcessService_;
import net.daum.android.joy.service.WriteProcessServiceIntentBuilder;

class ProcessRetryConfirmListener implements ConfirmListener {
    final ProcessRetryActivity activity;

    ProcessRetryConfirmListener(ProcessRetryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // At most one branch runs, because processType holds a single value.
        if (activity.processType == NotificationProcessType.DOWNLOAD) {
            activity.notificationManager.cancel(activity.notificationId);
            DownloadServiceIntentBuilder builder = DownloadService_.builder(activity.getApplicationContext());
            builder.get().putExtra("EXTRA_IS_POSTING_CONTROL", true);
            builder.get().putExtra("EXTRA_RETRY_POSTING", activity.retryPosting);
            builder.start();
        }
        if (activity.processType == NotificationProcessType.UPLOAD) {
            activity.notificationManager.cancel(activity.notificationId);
            WriteProcessServiceIntentBuilder builder = WriteProcessService_.builder(activity.getApplicationContext());
            builder.get().putExtra("EXTRA_IS_POSTING_CONTROL", true);
            // The retry extra carries the same retryPosting value that the cancel path sends,
            // under a different key.
            builder.get().putExtra("EXTRA_RETRY_POSTING", activity.retryPosting);
            builder.start();
        }
        // Finishes in every case, including types that match neither branch.
        activity.finish();
    }
}
