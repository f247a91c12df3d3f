/*
 * Forwards progress for one file of a photo or voice edit to the service's progress notification,
 * carrying the file's 1-based position and the total so the text can read like 2/3.
 */
package net.daum.android.joy.service;

import android.support.v4.app.NotificationCompat;

import net.daum.android.joy.cache.ProgressListener;

class NotificationProgressListener implements ProgressListener {
	
	final EditProcessHandler handler;
	final int notificationId;
	final NotificationCompat.Builder notification;
	final int fileCount;
	final int fileIndex;
	
	
	NotificationProgressListener(EditProcessHandler handler, int notificationId, NotificationCompat.Builder notification, int fileCount, int fileIndex) {
		this.handler = handler;
		this.notificationId = notificationId;
		this.notification = notification;
		this.fileCount = fileCount;
		this.fileIndex = fileIndex;
	}
	
	@Override
	public void onProgress(int progress) {
		// Reaches the service through the handler and updates the task's shared builder under its
		// start id.
		handler.service.updateProgressNotification(notificationId, notification, fileCount, fileIndex, progress);
	}

}
