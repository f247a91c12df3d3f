/*
 * Forwards per-file upload progress to the service's progress notification. It carries the
 * notification id, builder, total file count and one-based file position that WriteProcessHandler
 * fixes when each file starts, so the uploader only has to report a percentage.
 */
package net.daum.android.joy.service;

import android.support.v4.app.NotificationCompat;

import net.daum.android.joy.cache.ProgressListener;

class FileProgressListener implements ProgressListener {
    final WriteProcessHandler handler;
    final int notificationId;
    final NotificationCompat.Builder notification;
    final int fileCount;
    final int fileIndex;

    FileProgressListener(WriteProcessHandler handler, final int notificationId, NotificationCompat.Builder notification, final int fileCount, final int fileIndex) {
        this.handler = handler;
        this.notificationId = notificationId;
        this.notification = notification;
        this.fileCount = fileCount;
        this.fileIndex = fileIndex;
    }

    @Override
    public void onProgress(int progress) {
        handler.service.updateProgressNotification(notificationId, notification, fileCount, fileIndex, progress);
    }
}
