/*
 * Downloads the media of postings in the background, one task at a time, and keeps the user
 * informed through notifications. Each start command either carries a control flag to cancel or
 * retry an existing task, or carries a Posting to download. A new download gets a notification id,
 * is stored in downloadTasks under that id, and is sent as a Message to DownloadHandler on a
 * background HandlerThread. The handler calls back here to update progress, post retry or
 * completion notifications, scan the saved file and drop finished tasks, and removeDownloadTask
 * stops the service when the map becomes empty. The notificationManager, fileDownloader and
 * errorMessageProvider fields must be assigned, as DownloadService_ does, before the first start
 * command.
 */
package net.daum.android.joy.service;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.SparseArray;

import java.io.File;
import java.util.Random;

import net.daum.android.joy.R;
import net.daum.android.joy.cache.CancelSignal;
import net.daum.android.joy.cache.image.ImageDownloader;
import net.daum.android.joy.gui.NotificationProcessCancelActivity_;
import net.daum.android.joy.gui.NotificationProcessRetryActivity_;
import net.daum.android.joy.model.NotificationProcessType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.ErrorCodes;
import net.daum.android.joy.utils.ExceptionMessageResolver;
import net.daum.android.joy.utils.SystemUtil;
import net.daum.android.joy.utils.ToastUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressLint("Registered")
public class BaseDownloadService extends Service{

    /**
     * DownloadHandler also logs through this logger.
     */
    static final Logger logger = LoggerFactory.getLogger(BaseDownloadService.class);

    /**
     * Left null here; a subclass assigns these three fields before onStartCommand uses them.
     */
    NotificationManager notificationManager;
    ImageDownloader fileDownloader;
    ExceptionMessageResolver errorMessageProvider;

    /**
     * Feeds only randomNotificationId, for completion notifications.
     */
    private final Random random;

    /**
     * Tasks are keyed by their notification id and stay until removeDownloadTask, so cancel and
     * retry requests can still find them after a run ends.
     */
    private SparseArray<DownloadTask> downloadTasks;
    /**
     * Every download Message passes through this handler, so downloads run one after another on a
     * single worker thread.
     */
    private DownloadHandler handler;

    public BaseDownloadService() {
        this.random = new Random();
    }

    @Override
    public void onCreate() {
        // Background-priority thread whose Looper serializes the downloads; onDestroy quits it.
        HandlerThread thread = new HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        Looper looper = thread.getLooper();
        handler = new DownloadHandler(this, looper);
        downloadTasks = new SparseArray<DownloadTask>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Control intents never queue a new download; they act only on a task already in
        // downloadTasks.
        if(intent.getBooleanExtra("EXTRA_IS_POSTING_CONTROL", false)) {
            handleControlIntent(intent);
        }else {
            // With no network, the request ends with a toast and no task is queued.
            if(!SystemUtil.isNetworkAvailable(this)) {
                ToastUtils.show(this, errorMessageProvider.getMessageByKey(ErrorCodes.CannotConnectToNetwork.toString()));
            }else {
                // Shifts the start id into a high range, for example startId 1 gives 1073741823 +
                // 1 = 1073741824, so it stays apart from its retry id, which is offset again by
                // Integer.MAX_VALUE / 4.
                int retryNotiId = startId + Integer.MAX_VALUE / 2;
                Posting posting = (Posting) intent.getSerializableExtra("EXTRA_POSTING");
                android.support.v4.app.NotificationCompat.Builder builder = buildStartNotification(retryNotiId, posting);

                // Shown at once so the task is visible before the worker reaches it; handleMessage
                // later reuses the same builder for startForeground.
                notificationManager.notify(retryNotiId, builder.build()); // publish the notification

                // One signal per task; cancelDownloadTask sets it, and it is handed to the
                // downloader and checked after the run.
                CancelSignal cancellation = new CancelSignal(getString(R.string.download_is_canceled));
                DownloadTask downloadTask = new DownloadTask(posting, builder, cancellation);

                // The task is stored before the message is sent, so a cancel or retry that arrives
                // mid-run can look it up.
                downloadTasks.put(retryNotiId, downloadTask);
                Message msg = createMessage(retryNotiId, downloadTask);
                handler.sendMessage(msg);
            }
        }

        // With START_NOT_STICKY, a killed process is not restarted to redeliver this intent, so
        // tasks held only in downloadTasks are not recreated.
        return Service.START_NOT_STICKY;
    }


    /**
     * msg.what carries the notification id, which handleMessage uses as its taskId, and msg.obj
     * carries the task itself.
     */
    private Message createMessage(int startId, DownloadTask downloadTask) {
        Message msg = handler.obtainMessage();
        msg.what = startId;
        msg.obj = downloadTask;
        return msg;
    }


    /**
     * A missing extra reads as 0 and only positive ids act; if both extras are present, cancel
     * wins and retry is ignored.
     */
    private void handleControlIntent(Intent intent) {
        int cancelNotiId = intent.getIntExtra("EXTRA_CANCEL_POSTING", 0);
        int retryNotiId = intent.getIntExtra("EXTRA_RETRY_POSTING", 0);

        if(cancelNotiId > 0) {
            // Notifications are cleared first, so the foreground state and progress bar vanish
            // before the task is flagged as cancelled.
            removeTaskNotifications(cancelNotiId);
            cancelDownloadTask(cancelNotiId);
            // Once removed, a later retry for this id finds nothing and only logs; this may also
            // stop the service if it was the last task.
            this.removeDownloadTask(cancelNotiId);
        }else if(retryNotiId > 0) {
            removeTaskNotifications(retryNotiId);
            // The task stays in the map, so it is queued again with the same Posting, builder and
            // cancel signal.
            retryDownloadTask(retryNotiId);
        }
    }

    void retryDownloadTask(int retryNotiId) {
        DownloadTask downloadTask = downloadTasks.get(retryNotiId);
        if(downloadTask != null) {
            android.support.v4.app.NotificationCompat.Builder builder = downloadTask.getNotification();
            if(builder != null) {
                builder.setContentText(getString(R.string.download_service_retry_downloading));
                // A max of 0 with indeterminate set shows a busy bar until
                // updateProgressNotification posts real progress.
                builder.setProgress(0, 0, true);
                notificationManager.notify(retryNotiId, builder.build());
            }
            Message msg = this.createMessage(retryNotiId, downloadTask);
            handler.sendMessage(msg);
        }else {
            logger.debug("retryDownloadTaskById - downloadTask is null.");
        }
    }


    /**
     * Only raises the flag; the task stays in downloadTasks until the caller removes it.
     */
    void cancelDownloadTask(int cancelNotiId) {
        DownloadTask downloadTask = downloadTasks.get(cancelNotiId);
        if(downloadTask != null) {
            final CancelSignal cancellation = downloadTask.getCancellation();
            cancellation.setCancelled(true);
        }else {
            logger.debug("cancelDownloadTaskById - downloadTask is null.");
        }
    }

    /**
     * Clears both notifications a task can own: progress under startId and retry under
     * notificationIdFor(startId). Foreground is stopped only if this task is the one running.
     */
    private void removeTaskNotifications(int startId) {
        handler.stopForegroundIfActive(startId);
        notificationManager.cancel(startId);
        int cancelNotificationId = notificationIdFor(startId);
        notificationManager.cancel(cancelNotificationId);
    }

    private android.support.v4.app.NotificationCompat.Builder buildStartNotification(int notificationId, Posting posting) {
        Intent notificationIntent = new Intent(getApplicationContext(), NotificationProcessCancelActivity_.class);
        notificationIntent.putExtra("extraStartId", notificationId);
        notificationIntent.putExtra("extraNotificationProcessType", NotificationProcessType.DOWNLOAD);

        // Using the notification id as the request code gives each task its own PendingIntent, so
        // one task's extras do not overwrite another's.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, notificationIntent, 0);

        String notiBody = getString(R.string.app_name)+" "+getString(R.string.download_service_start_download);
        String notiSummary = getString(R.string.app_name)+" "+getString(R.string.download_service_wait_download);
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.launcher)).getBitmap();

        android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(getApplicationContext())
            .setSmallIcon(R.drawable.launcher24) // notification icon
            .setLargeIcon(bitmap) // large_icon
            .setOngoing(true)
            .setAutoCancel(false)
            .setTicker(notiBody)
            .setContentTitle(notiSummary)
            .setContentIntent(resultPendingIntent);

        return builder;
    }

    /**
     * Failure notification posted under the retry id; tapping it opens
     * NotificationProcessRetryActivity_ with both the task id and the retry notification id.
     */
    private android.support.v4.app.NotificationCompat.Builder buildRetryNotification(int notificationId, int cancelNotificationId, Posting posting, String description) {
        Intent notificationIntent = new Intent(getApplicationContext(), NotificationProcessRetryActivity_.class);
        notificationIntent.putExtra("extraStartId", notificationId);
        notificationIntent.putExtra("extraRetryNotiId", cancelNotificationId);

        notificationIntent.putExtra("extraNotificationProcessType", NotificationProcessType.DOWNLOAD);

        PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, notificationIntent, 0);

        String notificationTitle = getString(R.string.app_name)+" "+getString(R.string.download_service_fail_download);
        String notificationContent = getString(R.string.download_service_fail_content);

        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.launcher)).getBitmap();

        android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(getApplicationContext())
        .setSmallIcon(R.drawable.launcher24) // notification icon
        .setLargeIcon(bitmap) // large_icon
        .setOngoing(true)
        .setAutoCancel(false)
            .setTicker(notificationTitle)
            .setContentTitle(notificationTitle)
            .setContentText(notificationContent)
            .setContentIntent(resultPendingIntent);


        return builder;
    }


    /**
     * Auto-cancelling notification that opens the saved file with ACTION_VIEW.
     */
    private android.support.v4.app.NotificationCompat.Builder buildCompleteNotification(Posting posting, int notificationId, String filePath) {
        Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("file://"+filePath);
        // Only VIDEO and VOICE get a URI and MIME type; for PHOTO or any other type the view
        // intent carries no data.
        switch (posting.getCardType()) {
            case VIDEO:
                notificationIntent.setDataAndType(uri, "video/*");
                break;
            case VOICE:
                notificationIntent.setDataAndType(uri, "audio/*");
                break;
            case PHOTO:
            default:
                break;
        }

        PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, notificationIntent, 0);

        String notiBody = getString(R.string.app_name)+" "+getString(R.string.download_service_complete_download);
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.launcher)).getBitmap();

        android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(getApplicationContext())
        .setSmallIcon(R.drawable.launcher24) // notification icon
        .setLargeIcon(bitmap) // large_icon
        .setOngoing(false)
        .setAutoCancel(true)
        .setTicker(notiBody)
        .setContentTitle(notiBody)
        .setContentText(getString(R.string.download_service_complete_download_notice))
            .setContentIntent(resultPendingIntent);

        return builder;
    }


    /**
     * Reposting under the same id replaces the current notification. The bar's maximum is 100, so
     * a progress of 42 fills 42 percent.
     */
    void updateProgressNotification(int startId, android.support.v4.app.NotificationCompat.Builder builder, int progress) {
        builder.setContentTitle(getString(R.string.download_service_downloading));
        builder.setContentText(getString(R.string.download_service_downloading));
        builder.setProgress(100, progress, false);
        notificationManager.notify(startId, builder.build());
    }

    /**
     * Posts the failure notification for a task that remains in downloadTasks, so a later retry
     * can re-queue it; unknown ids are only logged.
     */
    public void createRetryDownloadTask(int retryNotiId, String retryMessage) {
        DownloadTask downloadTask = downloadTasks.get(retryNotiId);

        if(downloadTask != null) {
            final Posting posting = downloadTask.getPosting();

            int cancelNotificationId = notificationIdFor(retryNotiId);
            android.support.v4.app.NotificationCompat.Builder builder = buildRetryNotification(retryNotiId, cancelNotificationId, posting, retryMessage);
            notificationManager.notify(cancelNotificationId, builder.build());
        }else {
            logger.debug("createRetryDownloadTask - downloadTask is null.");
        }
    }

    /**
     * Adds Integer.MAX_VALUE / 4 (536870911), so 1073741824 becomes 1610612735; the result stays
     * positive for start ids up to 536870913.
     */
    private int notificationIdFor(int startId) {
        int cancelNotificationId = Integer.MAX_VALUE / 4 + startId;
        return cancelNotificationId;
    }

    /**
     * Cannot be overridden; it is called from handleControlIntent on the main thread and from
     * DownloadHandler on the worker thread.
     */
    final void removeDownloadTask(int startId) {
        downloadTasks.remove(startId);
        // downloadTasks 모두 삭제 되었으면 Service Kill
        if(downloadTasks.size() == 0) {
            stopSelf();
        }
    }

    /**
     * A random id, unrelated to the task id, means completion notifications do not replace each
     * other and are not cleared by removeTaskNotifications.
     */
    void showCompleteNotification(int startId, Posting posting, String filePath) {
        int retryNotiId = randomNotificationId(startId);

        android.support.v4.app.NotificationCompat.Builder builder = buildCompleteNotification(posting, retryNotiId, filePath);
        notificationManager.notify(retryNotiId, builder.build());
    }

    /**
     * Returns any int from the shared Random, negative values included.
     */
    private int randomNotificationId(int startId) {
        return random.nextInt();
    }

    @Override
    public void onDestroy() {
        // Drops any foreground notification, then quits the worker Looper; Looper.quit discards
        // messages still queued, so pending downloads never run.
        stopForeground(true);
        handler.getLooper().quit();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service can only be started, never bound.
        return null;
    }

    /**
     * Asks the media scanner to index the saved file so it appears in the media store.
     */
    void scanMediaFile(String filePath) {
        Uri uri = Uri.fromFile(new File(filePath));
        Intent scan_intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        getApplicationContext().sendBroadcast(scan_intent);
    }

}
