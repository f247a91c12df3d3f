/*
 * Runs queued download tasks on the service's worker thread, one message at a time. For each task
 * it puts the service in the foreground with the task's notification and resolves a source URL and
 * save path from the posting's card type. It then runs the download with a
 * DownloadProgressListener and reports the outcome: photos get a toast, while other media get a
 * retry or completion notification. The finally block always drops foreground state and the task's
 * progress notification. activeTaskId records the running task so that stopForegroundIfActive acts
 * only on it.
 */
package net.daum.android.joy.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import net.daum.android.joy.R;
import net.daum.android.joy.cache.CancelSignal;
import net.daum.android.joy.cache.ProgressListener;
import net.daum.android.joy.cache.image.DownloadResult;
import net.daum.android.joy.cache.image.ImageInfo;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.DirectoryUtil;
import net.daum.android.joy.utils.DirectoryUtil.SaveFileType;
import net.daum.android.joy.utils.ToastUtils;
import net.daum.mf.report.MobileReportLibrary;

final class DownloadHandler extends Handler {
    /**
     * Back-reference used to reach the service's collaborators and notification helpers.
     */
    final BaseDownloadService service;
    /**
     * Id of the task currently in the foreground, or 0 when none is.
     */
    int activeTaskId = 0;

    public DownloadHandler(final BaseDownloadService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        int taskId = msg.what;
        synchronized (this) {
            try{
            DownloadTask downloadTask = (DownloadTask) msg.obj;
            android.support.v4.app.NotificationCompat.Builder downlodNotification = downloadTask.getNotification();


            activeTaskId = taskId;
            if(downlodNotification != null) {
                // The same id as the posted progress notification lets startForeground take over
                // that notification instead of adding a second one.
                service.startForeground(taskId, downlodNotification.build());
            }

            final Posting posting = downloadTask.getPosting();
            final CancelSignal cancellation = downloadTask.getCancellation();

            String srcFilePath = "";
            String destFilePath = "";
            switch (posting.getCardType()) {
            case PHOTO:
                // Only the posting's first photo is saved.
                srcFilePath = ImageInfo.toOriginalUrl(posting.photos.get(0).url);

                String imageName = ImageInfo.fetchRealName(srcFilePath);
                if(org.apache.commons.lang.StringUtils.isNotBlank(imageName)){
                    // Strips a single leading dot so the saved file is not hidden, for example
                    // ".abc.jpg" becomes "abc.jpg".
                    imageName = imageName.replaceFirst("^\\.", "");
                }
                destFilePath = DirectoryUtil.getSaveFilePath(SaveFileType.PHOTO, imageName);
                break;
            case VOICE:
                srcFilePath = posting.voice.streamingUrl;
                // A null name leaves the file name of voice and video downloads to DirectoryUtil.
                destFilePath = DirectoryUtil.getSaveFilePath(SaveFileType.VOICE, null);
                break;
            case VIDEO:
                srcFilePath = posting.video.streamingUrl;
                destFilePath = DirectoryUtil.getSaveFilePath(SaveFileType.VIDEO, null);
                break;
            // Other card types keep empty source and destination paths and still reach the
            // downloader.
            default:
                break;
            }

            ProgressListener listener = new DownloadProgressListener(this, downlodNotification, taskId);
            DownloadResult result = service.fileDownloader.download(srcFilePath, destFilePath, listener, cancellation);

            Exception exception = null;
            if(result.error != null) {
                exception = result.error;
            }

            // Cancellation is checked before the error, so a cancelled download that also failed
            // is treated only as cancelled.
            if(cancellation.isCancelled()) {
                if(posting.type != CardType.PHOTO) {
                    service.removeDownloadTask(taskId);
                }
            }else {
                if(exception != null) {
                    if(posting.type == CardType.PHOTO) {
                        ToastUtils.show(service.getApplicationContext(), R.string.photo_viewer_save_fail);
                    }else {
                        // The task stays in downloadTasks so the retry notification can re-queue
                        // it.
                        service.createRetryDownloadTask(taskId, exception.getMessage());
                    }
                }else { // success
                    if(posting.type == CardType.PHOTO) {
                        ToastUtils.show(service.getApplicationContext(), R.string.photo_viewer_save_success);
                    }else {
                        service.showCompleteNotification(taskId, posting, destFilePath);
                        service.removeDownloadTask(taskId);
                    }

                    // The media scan runs for photos and other media alike, but only after a
                    // successful download.
                    service.scanMediaFile(destFilePath);
                }
            }
            }
            catch (Exception e) {
                // Any exception, such as a posting with no photos, is reported and the task
                // dropped so the service can still stop.
                MobileReportLibrary.getInstance().sendCrashReport(e);
                BaseDownloadService.logger.debug("Exception :" + e.getMessage());
                service.removeDownloadTask(taskId);
            } finally {
            // Runs on every path, clearing foreground state and the progress notification under
            // taskId; retry and completion notifications use other ids and remain.
            service.stopForeground(true);
            activeTaskId = 0;
            service.notificationManager.cancel(taskId);
            }
        }
    }

    /**
     * 전송 완료, 오류, 또는 취소 요청 후와 같이 현재 전송에 대한 포그라운드 상태를 더 이상 유지할 필요가 없을 때
     * stopForeground를 호출하여 작업을 중단한다.
     */
    public void stopForegroundIfActive(int taskId) {
        // A cancel for a task still waiting in the queue leaves the running task's foreground
        // state untouched.
        if(taskId == activeTaskId) {
            service.stopForeground(true);
            activeTaskId = 0;
        }
    }
}
