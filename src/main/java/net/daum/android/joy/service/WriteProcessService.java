/*
 * Keeps every started task in a map until it succeeds, is cancelled or hits an unexpected error,
 * and stops itself once the map is empty. Start commands either create a task or carry a cancel or
 * retry request for an existing key. Failures post a separate retryable notification at an offset
 * id while the task stays in the map, so a retry can re-run it with its cached upload results.
 * Success writes the posting, may post a completion notification, broadcasts a list refresh and
 * records statistics.
 */
package net.daum.android.joy.service;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.cache.CancelSignal;
import net.daum.android.joy.upload.CancelUploadSignal;
import net.daum.android.joy.upload.FileUploader;
import net.daum.android.joy.upload.VideoUploader;
import net.daum.android.joy.facade.PostingService;
import net.daum.android.joy.gui.NotificationProcessCancelActivity_;
import net.daum.android.joy.gui.NotificationProcessRetryActivity_;
import net.daum.android.joy.gui.posting.PostingListActivity_;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.NotificationProcessType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.UfResult;
import net.daum.android.joy.model.VideoStatus;
import net.daum.android.joy.model.write.JoyImage;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.mf.uploader.MobileUploaderLibrary;

/**
 * Service that uploads a posting's files and then writes the posting. Each task is keyed by the
 * startId of the command that created it, and that key is also its progress notification id.
 * Non-video tasks run one at a time on a background thread through WriteProcessHandler, while video
 * tasks run through VideoUploader callbacks.
 */
@SuppressLint("Registered")
public class WriteProcessService extends Service {
    /**
     * Package-visible so WriteProcessHandler and VideoUploadHandler can reach the uploader and the
     * notification manager directly.
     */
    PostingService postingRepository;
    FileUploader fileUploader;
    JoyPreferences appSettings;
    NotificationManager notificationManager;

    private WriteProcessHandler uploadHandler;
    /**
     * Tasks keyed by start id; an entry is what lets cancel, retry and notifyFailure act on a key,
     * and an empty map stops the service.
     */
    private SparseArray<WriteUploadTask> uploadTasks;

    /**
     * Source of completion notification ids, which are not tied to any task key.
     */
    private final Random random = new Random();

    @Override
    public void onCreate() {
        Log.w("tag","WriteProcessService onCreate ############## ");
        // A single background thread serialises non-video tasks: each message is handled only
        // after the previous one has finished.
        HandlerThread thread = new HandlerThread("ServiceStartArguments",
                Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        Looper serviceLooper = thread.getLooper();
        uploadHandler = new WriteProcessHandler(this, serviceLooper);
        uploadTasks = new SparseArray<WriteUploadTask>();

        MobileUploaderLibrary.getInstance().initializeLibrary(this);
        Log.w("tag","MobileUploaderLibrary version : "+ MobileUploaderLibrary.getInstance().getVersion());
        MobileUploaderLibrary.getInstance().setMaxConcurrentCount(1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Cancel and retry requests arrive as start commands on this same service, marked by this
        // extra; everything else is treated as a new posting.
        boolean isPostingControl = intent.getBooleanExtra("EXTRA_IS_POSTING_CONTROL", false);

        if (isPostingControl) {
            handlePostingControl(intent);
        } else {
            String groupId = intent.getStringExtra("EXTRA_GROUP_ID");
            PostingForWrite write = (PostingForWrite) intent.getSerializableExtra("EXTRA_POSTING_FOR_WRITE");

            // An intent without a posting creates no task, so nothing is registered or shown for
            // its start id.
            if (write != null) {
                NotificationCompat.Builder builder = buildProgressNotification(startId, write);

                if (write.type == CardType.VIDEO) {
                    startVideoUpload(startId, groupId, write, builder);
                } else {
                    startImageUpload(startId, groupId, write, builder);
                }
            }

        }

        // If the process is killed, the service is not recreated until a new start command
        // arrives, so in-flight tasks are not resumed.
        return START_NOT_STICKY;
    }

    private void startImageUpload(int startId, String groupId, PostingForWrite write, NotificationCompat.Builder builder) {
        // The progress notification is shown before queueing, since the handler may not reach this
        // task until earlier tasks finish.
        notificationManager.notify(startId, builder.build());
        CancelSignal canceller = new CancelSignal(getString(R.string.upload_is_canceled));
        WriteUploadTask task = new WriteUploadTask(groupId, write, builder, canceller);
        // The task is registered before the message is sent, so the handler, cancel and retry all
        // find it under the same key.
        uploadTasks.put(startId, task);
        sendTaskMessage(startId, task);
    }

    private void sendTaskMessage(int startKey, WriteUploadTask task) {
        Message msg = obtainTaskMessage(startKey, task);
        uploadHandler.sendMessage(msg);
    }

    private void startVideoUpload(int startId, String groupId, PostingForWrite write, NotificationCompat.Builder builder) {
        notificationManager.notify(startId, builder.build());
        // Video tasks start without a canceller; startVideoTask attaches a fresh one for each
        // attempt.
        WriteUploadTask task = new WriteUploadTask(groupId, write, builder);
        uploadTasks.put(startId, task);
        startVideoTask(startId, task);
    }

    private void startVideoTask(final int startId, final WriteUploadTask task) {	     
    	// A new uploader and cancel signal are created on each start and retry, so a retry never
    	// inherits the previous attempt's signal.
    	final VideoUploader videoUploader = new VideoUploader();
        CancelUploadSignal canceller = new CancelUploadSignal(WriteProcessService.this.getString(R.string.upload_is_canceled), videoUploader);
        task.setCanceller(canceller);

        String groupId = task.getGroupId();
        PostingForWrite write = task.getWrite();
        NotificationCompat.Builder builder = task.getNotification();
        // Only the posting's first file is uploaded for a video.
        String filePath = write.getFile(0);
        
        videoUploader.startUpload(this, filePath, new VideoUploadHandler(this, write, filePath, groupId, startId, canceller, builder, videoUploader));
    }

    private Message obtainTaskMessage(int startKey, WriteUploadTask uploadTask) {
        Message msg = uploadHandler.obtainMessage();
        msg.what = startKey;
        msg.obj = uploadTask;
        return msg;
    }

    private void handlePostingControl(Intent intent) {
        // A missing extra reads as 0, and only positive ids are acted on; a cancel request takes
        // precedence over any retry extra.
        int cancelStartId = intent.getIntExtra("EXTRA_CANCEL_POSTING", 0);
        if (cancelStartId > 0) {
            // Order matters: notifications are cleared, then the cancel flag is set while the task
            // is still in the map, and only then is the task removed, which may stop the service.
            cancelTask(cancelStartId);
            cancelUpload(cancelStartId);
            removeTask(cancelStartId);
        } else {
            int retryId = intent.getIntExtra("EXTRA_RETRY_POSTING", 0);
            if (retryId > 0) {
                // Clears the failure notification and any leftover progress notification before
                // the task is started again.
                cancelTask(retryId);
                retryUpload(retryId);
            }
        }
    }

    private void retryUpload(int startId) {
        WriteUploadTask uploadTask = uploadTasks.get(startId);

        if (uploadTask != null) {
            NotificationCompat.Builder builder = uploadTask.getNotification();
            // The stored builder is reset to an indeterminate bar until the first progress
            // callback sets a percentage.
            builder.setContentText(getString(R.string.write_service_retry_uploading));
            builder.setProgress(0, 0, true);
            notificationManager.notify(startId, builder.build());

            PostingForWrite write = uploadTask.getWrite();
            if (write.type == CardType.VIDEO) {
                startVideoTask(startId, uploadTask);
            } else {
                // The task keeps its upload result map, so the handler skips files that finished
                // in the failed attempt.
                sendTaskMessage(startId, uploadTask);
            }

            JoyBaseApplication.trackEvent(write.type + " 업로드 서비스", "Retry", "업로드 재시도", null);
        } else {
            Log.e("tag", "uploadTask is null.02");
        }
    }

    private void cancelUpload(int startKey) {
        WriteUploadTask uploadTask = uploadTasks.get(startKey);
        if (uploadTask != null) {
            // For image tasks the handler checks this flag after its file loop and then drops the
            // task instead of writing the posting.
            uploadTask.getCanceller().setCancelled(true);
            JoyBaseApplication.trackEvent(uploadTask.getWrite().type + " 업로드 서비스", "Cancel", "업로드 취소", null);
        } else {
            Log.e("tag", "uploadTask is null.01");
        }
    }

    private void cancelTask(int startKey) {
        // Foreground state is dropped only if the handler is running this very key; otherwise
        // another task's foreground notification would be stopped.
        uploadHandler.stopForegroundIfCurrent(startKey);
        notificationManager.cancel(startKey);

        // Both the progress id and the offset failure id are cancelled, since either may be
        // showing for this key.
        int notificationKey = notificationIdFor(startKey);
        notificationManager.cancel(notificationKey);
    }

    private NotificationCompat.Builder buildProgressNotification(int startId, PostingForWrite write) {
        // Example: a posting with 3 files gets the upload title and content text "3 " followed by
        // the waiting string; with no files it gets the write title and empty text.
        boolean hasFiles = write.getFileCount() > 0;

        Intent cancelIntent = new Intent(getApplicationContext(), NotificationProcessCancelActivity_.class);
        cancelIntent.putExtra("extraStartId", startId);
        cancelIntent.putExtra("extraNotificationProcessType", NotificationProcessType.UPLOAD);
        // Using the start id as request code keeps each task's PendingIntent distinct, because
        // extras alone do not distinguish PendingIntents, and flag 0 would otherwise reuse an
        // existing one holding an older start id.
        PendingIntent pendingCancelIntent = PendingIntent.getActivity(getApplicationContext(), startId, cancelIntent, 0);

        String title = hasFiles ? getString(R.string.write_service_start_upload) : getString(R.string.write_service_start_write);
        String contentText = hasFiles ? write.getFileCount() + " " + getString(R.string.write_service_wait_upload) : "";

        Bitmap bitmapLargeIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.launcher)).getBitmap();
        return new NotificationCompat.Builder(getApplicationContext())
                .setLargeIcon(bitmapLargeIcon).setSmallIcon(R.drawable.launcher24)
                .setOngoing(true)
                .setAutoCancel(false)
                .setTicker(title)
                .setContentTitle(getResources().getString(R.string.app_name) + " " + title)
                .setContentText(contentText)
                .setContentIntent(pendingCancelIntent);
    }

    /**
     * The retry activity receives both the task key and the failure notification's id as extras.
     */
    private NotificationCompat.Builder buildFailNotification(int startId, int retrayId, PostingForWrite write, String errorMessage) {

        Intent retryIntent = new Intent(getApplicationContext(), NotificationProcessRetryActivity_.class);
        retryIntent.putExtra("extraStartId", startId);
        retryIntent.putExtra("extraRetryNotiId", retrayId);
        retryIntent.putExtra("extraNotificationProcessType", NotificationProcessType.UPLOAD);
        PendingIntent pendingRetryIntent = PendingIntent.getActivity(getApplicationContext(), startId, retryIntent, 0);

        String title = getString(R.string.write_service_fail_write);
        String contentText = getString(R.string.write_service_fail_content);

        Bitmap bitmapLargeIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.launcher)).getBitmap();
        return new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.drawable.launcher24).setLargeIcon(bitmapLargeIcon)
                .setOngoing(true)
                .setAutoCancel(false)
                .setTicker(title)
                .setContentTitle(getString(R.string.app_name) + " " + title)
                .setContentText(contentText)
                .setContentIntent(pendingRetryIntent);
    }

    private NotificationCompat.Builder buildCompleteNotification(Posting posting, int notiId) {
        Intent intent = new Intent(getApplicationContext(), PostingListActivity_.class);
        intent.putExtra("startGroupId", posting.group.id);
        intent.putExtra("cardIdFromNotification", posting.id);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), notiId, intent, 0);

        final String title = getString(R.string.write_service_complete_write);
        final Bitmap bitmapLargeIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.launcher)).getBitmap();
        // Unlike the progress and failure notifications, this one can be dismissed and removes
        // itself when tapped, opening the posting list with the group and card ids as extras.
        return new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.drawable.launcher24).setLargeIcon(bitmapLargeIcon)
                .setOngoing(false)
                .setAutoCancel(true)
                .setTicker(title)
                .setContentTitle(getResources().getString(R.string.app_name) + " " + title)
                .setContentText(posting.group.name + " " + getString(R.string.write_service_complete_write_notice))
                .setContentIntent(pendingIntent);
    }

    final void updateProgressNotification(int startId, NotificationCompat.Builder builder, int fileCount, int fileIndex, int percent) {
        String contextText;
        // Example: fileCount 3 and fileIndex 2 give "2/3 " plus the uploading string, while a
        // single file shows the string alone; the bar is determinate with a maximum of 100, so
        // percent is expected in 0 to 100.
        if (fileCount > 1) {
            String progressMessage = getString(R.string.write_service_uploading);
            contextText = fileIndex + "/" + fileCount + " " + progressMessage;
        } else {
            contextText = getString(R.string.write_service_uploading);
        }

        builder.setContentText(contextText);
        builder.setProgress(100, percent, false);

        // Posting under the task key replaces the task's current progress notification, including
        // the one shown through startForeground.
        notificationManager.notify(startId, builder.build());
    }

    public void notifyFailure(int startId, String message) {
        // The task is left in the map so the retry notification can re-run it; with no task
        // registered, nothing is shown.
        WriteUploadTask uploadTask = uploadTasks.get(startId);
        if (uploadTask != null) {
            PostingForWrite write = uploadTask.getWrite();

            // The failure notice uses the offset id, so cancelling the progress notification at
            // the plain key does not remove it.
            int key = notificationIdFor(startId);
            NotificationCompat.Builder builder = buildFailNotification(startId, key, write, message);
            notificationManager.notify(key, builder.build());
            JoyBaseApplication.trackEvent(write.type + " 업로드 서비스", "Fail", message, null);
        } else {
            Log.e("tag", "uploadTask is null.03");
        }
    }

    private int notificationIdFor(int startId) {
        // A fixed offset separates failure ids from task keys; for example, key 3 maps to the
        // offset plus 3.
        return 536870911 + startId;
    }

    Posting createPosting(String groupId, PostingForWrite write, int startKey) {
        return postingRepository.writePosting(groupId, write);
    }

    void applyUploadResults(PostingForWrite write, ArrayList<UfResult> uploadResults) {
        // Photo results replace the image list in file order; only photo and voice postings are
        // changed here.
        if (write.type == CardType.PHOTO) {
            write.images = new ArrayList<JoyImage>();
            for (UfResult result : uploadResults) {
                JoyImage image = result.getJoyImage();
                write.images.add(image);

                // 이미지(사진) 사이즈를 통계 합니다
                JoyBaseApplication.trackEvent("글쓰기 통계", "size", "사진 사이즈", image.size);
            }
            JoyBaseApplication.trackEvent("글쓰기 통계", "count", "사진 개수", ((long) write.images.size()));
        }
        if (write.type == CardType.VOICE) {
            // A voice posting takes its key and file details from the first result only.
            UfResult result = uploadResults.get(0);
            write.key = result.getKey();
            write.mimeType = result.fileinfo.mimetype;
            write.name = result.fileinfo.realname;
            write.size = result.fileinfo.filesize;
            write.vendor = "DAUM";

            // 음성파일 사이즈를 통계 합니다.
            JoyBaseApplication.trackEvent("글쓰기 통계", "size", "말하기 사이즈", write.size);
        }
    }

    /**
     * VideoUploadHandler 에서 업로드한 비디오 정보를 글에 채우는 함수
     */
    void applyVideoInfo(PostingForWrite write, String filePath, String videoKey, String imageUrl) {
        // The name is the text after the last slash, so "/a/b/clip.mp4" gives "clip.mp4"; a path
        // with no slash keeps the whole string because lastIndexOf returns -1, and File.length()
        // returns 0 if the file no longer exists.
        write.name = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        write.size = new File(filePath).length();
        write.mimeType = "video/mp4";
        write.vendor = "DAUM";

        write.key = videoKey;
        write.imageUrl = imageUrl;

        JoyBaseApplication.trackEvent("글쓰기 통계", "size", "비디오 사이즈", write.size);
    }

    final void removeTask(int startKey) {

        uploadTasks.remove(startKey);

        // stopSelf() stops the service regardless of start ids, so it is only called once no task
        // is left to cancel or retry.
        if (uploadTasks.size() == 0) {
            stopSelf();
        }
    }

    void notifyException(int startId, Exception e) {
        notifyFailure(startId, e.getMessage());
    }

    public void onUploadSuccess(int startKey, Posting posting, PostingForWrite postingForWrite) {

        // 사진 글은 사진이 5장 이상일 때만 완료 노티피케이션을 보여줍니다
        if (posting.type != CardType.PHOTO || posting.photos.size() >= 5) {
            showCompleteNotification(startKey, posting);
        }

        if (posting.type == CardType.PHOTO || posting.type == CardType.VIDEO) {
            // 포토 글쓰기 성공했을때 비디오 성공했을때
            appSettings.mediaPosted().put(true);
        }

        if (posting.type == CardType.VIDEO && posting.video != null && posting.video.status == VideoStatus.FAIL) {

            // 비디오 글쓰기 성공했을때 FAIL 상태는 처리 중으로 바꿉니다
            posting.video.status = VideoStatus.PROCESSING;
        }

        // The refresh broadcast carries only the group id and is sent for every posting type.
        broadcastRefresh(posting);
        JoyBaseApplication.trackEvent(posting.type + " 업로드 서비스", "Success", "업로드 완료", null);

        // 텍스트가 포함된 경우 글자수 통계
        final boolean containsContent = org.apache.commons.lang.StringUtils.isNotBlank(posting.contents);
        if (containsContent) {
            JoyBaseApplication.trackEvent("글쓰기 통계", "size", posting.type + "의 덧붙일 말 길이", Long.valueOf(posting.contents.length()));
        }
        // Each of these statistics is recorded as 1 or 0, so every successful posting counts
        // toward the yes/no totals even without text or links.
        JoyBaseApplication.trackEvent("글쓰기 통계", "hasContents", posting.type + "의 덧붙일 말 여부", containsContent ? 1L : 0);

        // LINK 포함여부 통계
        final boolean containsLink = posting.links != null;
        if (containsLink) {
            JoyBaseApplication.trackEvent("글쓰기 통계", "size", posting.type + "의 LINK 개수", Long.valueOf(posting.links.size()));
        }
        JoyBaseApplication.trackEvent("글쓰기 통계", "hasLinks", posting.type + "의 LINK 여부", containsLink ? 1L : 0);

        // 공지 여부 통계
        JoyBaseApplication.trackEvent("글쓰기 통계", "isNotice", posting.type + "의 공지 여부", posting.isNotice ? 1L : 0);

        // 위치 첨부 여부 통계
        JoyBaseApplication.trackEvent("글쓰기 통계", "embeddedLocation", posting.type + "의 위치 첨부 여부", posting.location == null ? 0L : 1L);

        // 멘션한 유저 수 통계
        if (postingForWrite.mentionedIdList != null) {
            long mentionedCount = postingForWrite.mentionedIdList.size();
            if (mentionedCount > 0) {
                JoyBaseApplication.trackEvent("글쓰기 통계", "count", "멘션한 유저 수", Long.valueOf(mentionedCount));
            }
        }
    }

    private void showCompleteNotification(int key, Posting posting) {
        // The key is not used; the id is random, so successive completion notices normally stack
        // instead of replacing each other.
        int notiId = nextNotificationId(key);
        NotificationCompat.Builder completeBuilder = buildCompleteNotification(posting, notiId);
        notificationManager.notify(notiId, completeBuilder.build());
    }

    private int nextNotificationId(int key) {
        return random.nextInt();
    }

    private void broadcastRefresh(Posting posting) {
        Intent refreshGropup = new Intent();
        refreshGropup.setAction("net.daum.android.joy.gui.posting.PostingListActivity.refreshAllList");
        refreshGropup.putExtra("groupId", posting.group.id);
        WriteProcessService.this.sendBroadcast(refreshGropup);
    }

    @Override
    public void onDestroy() {
        Log.w("tag", "WriteProcessService onDestroy ############## ");
        // Looper.quit discards messages still queued, so tasks waiting on the handler are not run
        // after the service is destroyed.
        MobileUploaderLibrary.getInstance().finalizeLibrary();
        stopForeground(true);
        uploadHandler.getLooper().quit();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null makes the service start-only, so clients cannot bind to it.
        return null;
    }

}
