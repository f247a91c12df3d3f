/*
 * Forwards download progress to the service, which repaints the task's progress notification under
 * its id. A task without a notification builder receives no updates.
 */
package net.daum.android.joy.service;

import net.daum.android.joy.cache.ProgressListener;

class DownloadProgressListener implements ProgressListener {
    final DownloadHandler handler;
    final android.support.v4.app.NotificationCompat.Builder notification;
    final int notificationId;

    DownloadProgressListener(DownloadHandler handler, android.support.v4.app.NotificationCompat.Builder notification, int notificationId) {
        this.handler = handler;
        this.notification = notification;
        this.notificationId = notificationId;
    }

    @Override
    public void onProgress(int progress) {
        if(notification != null)
            handler.service.updateProgressNotification(notificationId, notification, progress);
    }
}
