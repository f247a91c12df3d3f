/*
 * Runs non-video upload tasks one message at a time on the service's background looper, reading
 * the task key from the message's what and the WriteUploadTask from its obj. For each task it
 * promotes the service to the foreground with the task's progress notification and uploads every
 * file not yet in the task's result map. It then removes a cancelled task, shows a failure, or
 * writes the posting. currentNotificationId tracks the running task, so stopForegroundIfCurrent
 * only drops foreground state for that task.
 */
package net.daum.android.joy.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import net.daum.android.joy.cache.CancelSignal;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.UfResult;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.mf.report.MobileReportLibrary;

final class WriteProcessHandler extends Handler {

    final WriteProcessService service;
    int currentNotificationId = 0;

    public WriteProcessHandler(WriteProcessService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        int startKey = msg.what;
        synchronized (this) {
            try {
                WriteUploadTask uploadTask = (WriteUploadTask) msg.obj;

                NotificationCompat.Builder builder = uploadTask.getNotification();

                currentNotificationId = startKey;
                service.startForeground(startKey, builder.build());

                String groupId = uploadTask.getGroupId();
                PostingForWrite write = uploadTask.getWrite();
                CancelSignal canceller = uploadTask.getCanceller();
                HashMap<String, UfResult> uploadResults = uploadTask.getUploadResults();
                ArrayList<UfResult> successfulResults = new ArrayList<UfResult>();

                Throwable exception = null;

                int fileCount = write.getFileCount();
                for (int i = 0; i < fileCount; i++) {
                    String filePath = write.getFile(i);
                    // Files already in the result map from an earlier attempt are reused, so a
                    // retry only uploads what is missing; the listener gets i + 1, so the second
                    // of three files shows as 2/3.
                    UfResult result = uploadResults.containsKey(filePath) ? uploadResults.get(filePath) : service.fileUploader.upload(filePath, new FileProgressListener(this, startKey, builder, fileCount, i + 1), canceller);
                    // The first failed file ends the loop, so later files are not tried, while
                    // results before it stay cached for a retry.
                    if(result.error != null) {
                    	exception = result.error;
                    	break;
                    }
                    successfulResults.add(result);
                    uploadResults.put(filePath, result);
                }

                if (canceller.isCancelled()) {
                    service.removeTask(startKey);
                } else if (exception != null) {
                    service.notifyFailure(startKey, exception.getMessage());
                } else {
                    service.applyUploadResults(write, successfulResults);
                    try {
                        Posting posting = service.createPosting(groupId, write, startKey);
                        service.onUploadSuccess(startKey, posting, write);
                        service.removeTask(startKey);
                    } catch (Exception e) {

                        service.notifyException(startKey, e);
                    }
                }

            } catch (Exception e) {
            	MobileReportLibrary.getInstance().sendCrashReport(e);
                Log.e("tag", "Exception :" + e.getMessage(), e);
                // Unlike the failure paths above, an unexpected exception drops the task, so no
                // retry is possible for it.
                service.removeTask(startKey);
            } finally {
                // Foreground state and the progress notification are released on every path, while
                // a failure notice, posted under its separate offset id, stays.
                service.stopForeground(true);
                currentNotificationId = 0;
                service.notificationManager.cancel(startKey);
            }
        }
    }

    public void stopForegroundIfCurrent(int startKey) {
        if (startKey == currentNotificationId) {
            service.stopForeground(true);
            currentNotificationId = 0;
        }
    }

}
