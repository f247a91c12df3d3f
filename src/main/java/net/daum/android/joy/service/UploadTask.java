/*
 * Holds what is needed to run or retry one edit upload: the group, the edit, its progress
 * notification builder, the cancel signal and the files already uploaded. The same instance stays
 * in the service's task array and is reused on retry, so the map and the notification carry over
 * between attempts.
 */
package net.daum.android.joy.service;

import android.support.v4.app.NotificationCompat;

import java.util.HashMap;

import net.daum.android.joy.cache.CancelSignal;
import net.daum.android.joy.model.UfResult;
import net.daum.android.joy.model.write.PostingForEdit;

public class UploadTask {
	private String groupId;
	private PostingForEdit edit;
	private NotificationCompat.Builder notification;
	/**
	 * Keyed by file path; the handler fills it so retries skip files already sent.
	 */
	private HashMap<String, UfResult> uploadedFiles;
	private CancelSignal cancelToken;
	
	
	/**
	 * Leaves the cancel token null; the video path sets it with setCancelToken before uploading.
	 */
	public UploadTask(String groupId, PostingForEdit edit, NotificationCompat.Builder notification) {
		this.groupId = groupId;
		this.edit = edit;
		this.notification = notification;
		uploadedFiles = new HashMap<String, UfResult>();
	}
	
	public UploadTask(String groupId, PostingForEdit edit, NotificationCompat.Builder notification, CancelSignal cancelToken) {
		this.groupId = groupId;
		this.edit = edit;
		this.notification = notification;
		this.cancelToken = cancelToken;
		uploadedFiles = new HashMap<String, UfResult>();
	}
	public HashMap<String, UfResult> getUploadedFiles() {
		return uploadedFiles;
	}
	
	public String getGroupId() {
		return groupId;
	}
	public PostingForEdit getEdit() {
		return edit;
	}
	public NotificationCompat.Builder getNotification() {
		return notification;
	}
	public CancelSignal getCancelToken() {
		return cancelToken;
	}
	public void setCancelToken(CancelSignal cancelToken) {
		this.cancelToken = cancelToken;
	}
	
}
