/*
 * Holds one posting task's state, shared between the service and the upload handler across
 * attempts. The notification builder is changed in place by progress and retry updates. The result
 * map, keyed by file path, survives retries, so files already uploaded are not sent again. Image
 * tasks get their cancel signal at construction, while video tasks receive a new one through
 * setCanceller on every attempt.
 */
package net.daum.android.joy.service;

import android.support.v4.app.NotificationCompat;

import java.util.HashMap;

import net.daum.android.joy.cache.CancelSignal;
import net.daum.android.joy.model.UfResult;
import net.daum.android.joy.model.write.PostingForWrite;

public class WriteUploadTask {
	private String groupId;
	private PostingForWrite write;
	private NotificationCompat.Builder notification;
	private HashMap<String, UfResult> uploadResults;
	private CancelSignal canceller;

	public WriteUploadTask(String groupId, PostingForWrite write, NotificationCompat.Builder notification) {
		this.groupId = groupId;
		this.write = write;
		this.notification = notification;
		this.uploadResults = new HashMap<String, UfResult>();
	}

	public WriteUploadTask(String groupId, PostingForWrite write, NotificationCompat.Builder notification, CancelSignal canceller) {
		this.groupId = groupId;
		this.write = write;
		this.notification = notification;
		this.canceller = canceller;
		this.uploadResults = new HashMap<String, UfResult>();
	}

	public HashMap<String, UfResult> getUploadResults() {
		return uploadResults;
	}

	public String getGroupId() {
		return groupId;
	}

	public PostingForWrite getWrite() {
		return write;
	}

	public NotificationCompat.Builder getNotification() {
		return notification;
	}

	public CancelSignal getCanceller() {
		return canceller;
	}

	public void setCanceller(CancelSignal canceller) {
		this.canceller = canceller;
	}
}
