/*
 * Holds one download request: the posting to save, the notification builder shown for it, and its
 * cancellation signal. The service keeps it in downloadTasks, and the same instance is reused when
 * the task is retried.
 */
package net.daum.android.joy.service;

import net.daum.android.joy.cache.CancelSignal;
import net.daum.android.joy.model.Posting;

public class DownloadTask {
    private Posting posting;
    private android.support.v4.app.NotificationCompat.Builder notification;
    private CancelSignal cancellation;

    public DownloadTask(final Posting posting, final android.support.v4.app.NotificationCompat.Builder notification, final CancelSignal cancellation) {
        this.posting = posting;
        this.notification = notification;
        this.cancellation = cancellation;
    }

    public Posting getPosting() {
        return posting;
    }

    public android.support.v4.app.NotificationCompat.Builder getNotification() {
        return notification;
    }

    public CancelSignal getCancellation() {
        return cancellation;
    }
}
