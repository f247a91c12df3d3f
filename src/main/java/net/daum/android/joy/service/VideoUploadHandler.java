/*
 * Receives the video uploader's callbacks for one video posting task and turns them into service
 * actions: progress updates, and on completion either writing the posting or showing a failure
 * notification. On a "200" status the uploaded key and thumbnail URL are copied into the posting,
 * the posting is written and the task is removed. Any other status or error leaves the task
 * registered, so the failure notification's retry can still find it. Every completion and error
 * path cancels the progress notification.
 */
package net.daum.android.joy.service;

import android.support.v4.app.NotificationCompat;
import android.util.Log;

import net.daum.android.joy.cache.CancelSignal;
import net.daum.android.joy.upload.UploadCallback;
import net.daum.android.joy.upload.VideoUploader;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.mf.report.MobileReportLibrary;

class VideoUploadHandler implements UploadCallback {
    final WriteProcessService service;
    final PostingForWrite write;
    final String filePath;
    final String groupId;
    final int notificationId;
    final CancelSignal cancelToken;
    final NotificationCompat.Builder notification;
    final VideoUploader fileUploader;

    VideoUploadHandler(WriteProcessService service, final PostingForWrite write, final String filePath, final String groupId, final int startKey, final CancelSignal canceller, NotificationCompat.Builder builder, VideoUploader videoUploader) {
        this.service = service;
        this.write = write;
        this.filePath = filePath;
        this.groupId = groupId;
        this.notificationId = startKey;
        this.cancelToken = canceller;
        this.notification = builder;
        this.fileUploader = videoUploader;
    }

    @Override
    public void onComplete(String statusCode, String statusDescription, String videoKey, String imgUrl) {
        Log.w("tag", "videoUploader.upload onSuccess statusCode : " + statusCode);
        if (statusCode.equals("200")) {
            service.applyVideoInfo(write, filePath, videoKey, imgUrl);
            try {
                Posting posting = service.createPosting(groupId, write, notificationId);
                service.onUploadSuccess(notificationId, posting, write);
                service.removeTask(notificationId);
            } catch (Exception e) {
                // A write failure after a successful upload still shows the retryable failure
                // notification, and the task stays registered, so a retry uploads the video again
                // through startVideoTask.
                service.notifyException(notificationId, e);
                MobileReportLibrary.getInstance().sendCrashReport(e);
            }
        } else {
            service.notifyFailure(notificationId, statusDescription);
        }

        service.notificationManager.cancel(notificationId);
    }

    @Override
    public void onProgress(int percent) {
        // Progress that arrives after cancellation is dropped, so a cancelled upload does not
        // re-post the progress notification that cancelTask just removed.
        if(!cancelToken.isCancelled()) {
            service.updateProgressNotification(notificationId, notification, 1, 0, percent);
        }else {
            Log.w("tag","VideoUploader onProgressUpdate after cancelled ");
        }
    }

    @Override
    public void onError(int code, String errorMsg) {
        Log.w("tag", "videoUploader.upload onError errorMsg : " + errorMsg);
        fileUploader.cancelUpload();
        service.notifyFailure(notificationId, errorMsg);
        service.notificationManager.cancel(notificationId);

    }
}
