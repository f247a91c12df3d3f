/*
 * Receives VideoUploader callbacks for one video edit and hands each outcome to
 * EditProcessService. Progress updates the notification, a 200 status saves the edit and completes
 * the task, and any other status or error raises the retry notification. The task is removed only
 * on success, so a failed video can be retried with a fresh uploader. Completion and error both
 * clear the progress notification for the start id.
 */
package net.daum.android.joy.service;

import android.support.v4.app.NotificationCompat;
import android.util.Log;

import net.daum.android.joy.cache.CancelSignal;
import net.daum.android.joy.upload.UploadCallback;
import net.daum.android.joy.upload.VideoUploader;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.write.PostingForEdit;
import net.daum.mf.report.MobileReportLibrary;

 class VideoUploadListener implements UploadCallback {

	final EditProcessService service;
	final PostingForEdit edit;
	final String filePath;
	final String groupId;
	final int startId;
	final CancelSignal cancelToken;
	final NotificationCompat.Builder notification;
	final VideoUploader videoUploader;

	VideoUploadListener(EditProcessService service, PostingForEdit edit, String filePath, String groupId, int startId, CancelSignal cancelToken,
					   NotificationCompat.Builder notification, VideoUploader videoUploader) {
		this.service = service;
		this.edit = edit;
		this.filePath = filePath;
		this.groupId = groupId;
		this.startId = startId;
		this.cancelToken = cancelToken;
		this.notification = notification;
		this.videoUploader = videoUploader;
	}

	@Override
	public void onProgress(int progress) {
		// Updates are ignored once cancelled, so a late callback cannot bring the dismissed
		// notification back.
		if (!cancelToken.isCancelled()) {
			service.updateProgressNotification(startId, notification, 1, 0, progress);
		}else{
			Log.w("tag", "VideoUploader onProgressUpdate after cancelled ");
		}
	}

	@Override
	public void onComplete(String statusCode, String statusMsg, String key, String imageUrl) {
		Log.w("tag", "videoUploader.upload onSuccess statusCode : " + statusCode);
		// statusCode is a string, and only exactly 200 counts as success.
		if(statusCode.equals("200")) {
			service.applyVideoResult(edit, filePath, key, imageUrl);

			try {
				Posting posting = service.createPosting(groupId, edit, startId);
				service.completeUpload(startId, posting, edit);
				service.removeTask(startId);
			} catch (Exception e) {
				service.failUploadWithException(startId, e);
				MobileReportLibrary.getInstance().sendCrashReport(e);
			}
		}
		else {
			service.failUpload(startId, statusMsg);
		}
		// Runs for both outcomes; retry and completion notifications use other ids and remain.
		service.notificationManager.cancel(startId);
	}

	@Override
	public void onError(int statusCode, String statusMsg) {
		Log.w("tag", "videoUploader.upload onError errorMsg : " + statusMsg);
		videoUploader.cancelUpload();
		service.failUpload(startId, statusMsg);
		service.notificationManager.cancel(startId);
	}
}
