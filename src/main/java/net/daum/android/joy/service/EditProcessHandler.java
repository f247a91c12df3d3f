/*
 * Runs the photo and voice edit uploads that EditProcessService queues, one message at a time on
 * the service's background looper. Each message carries a start id in what and an UploadTask in
 * obj. The handler puts the service in the foreground with the task's progress notification and
 * uploads every file not already in the task's uploaded-file map. It then drops a cancelled task,
 * raises the retry notification on error, or applies the results, saves the edit and completes it.
 * Whatever the outcome, it leaves the foreground and clears the progress notification.
 */
package net.daum.android.joy.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import net.daum.android.joy.cache.CancelSignal;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.UfResult;
import net.daum.android.joy.model.write.PostingForEdit;
import net.daum.mf.report.MobileReportLibrary;

final class EditProcessHandler extends Handler {
	
	final EditProcessService service;
	/**
	 * Start id whose notification holds the foreground, or 0 when none; stopForegroundIfCurrent
	 * compares against it.
	 */
	int foregroundId = 0;
	
	public EditProcessHandler(EditProcessService service, Looper looper) {
		super(looper);
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		int startId = msg.what;
		synchronized (this) {
			try {
				UploadTask uploadTask = (UploadTask) msg.obj;
				NotificationCompat.Builder notification = uploadTask.getNotification();

				// Recorded before startForeground so a cancel arriving mid-upload can match this
				// id and drop the foreground.
				foregroundId = startId;
				service.startForeground(startId, notification.build());

				String groupId = uploadTask.getGroupId();
				PostingForEdit edit = uploadTask.getEdit();
				CancelSignal cancelToken = uploadTask.getCancelToken();

				ArrayList<UfResult> uploadResults = new ArrayList<UfResult>();

				// Same map on every attempt of this task, so files uploaded before a failure are
				// looked up here and not sent again on retry.
				HashMap<String, UfResult> uploadedFileMap = uploadTask.getUploadedFiles();

				Throwable ex = null;
				int fileCount = edit.getFileCount();
				for (int n = 0; n < fileCount; n++) {
					String filePath = edit.getFile(n);
					UfResult result = null;
					if (uploadedFileMap.containsKey(filePath)) {
						result = uploadedFileMap.get(filePath);
					} else {
						// The file index is n + 1, so the second of three files shows as 2/3.
						result = service.fileUploader.upload(filePath, new NotificationProgressListener(this, startId, notification, fileCount, n + 1), cancelToken);

						// Stops at the first failed file; that file is not added to the map, so a
						// retry uploads it again while reusing the earlier ones.
						if (result.error != null) {
							ex = result.error;
							break;
						}
					}

					
					uploadResults.add(result);
					uploadedFileMap.put(filePath, result);

				} 

				// Cancellation is checked first, so a cancelled run is dropped quietly even if an
				// upload also returned an error.
				if (cancelToken.isCancelled()) {
					service.removeTask(startId);
				} else if (ex != null) {
					// The task stays registered so a later retry can find it.
					service.failUpload(startId, ex.getMessage());
				} else {
					service.applyUploadResults(edit, uploadResults);

					try {
						Posting posting = service.createPosting(groupId, edit, startId);
						service.completeUpload(startId, posting, edit);
						service.removeTask(startId);
					} catch (Exception e) {
						service.failUploadWithException(startId, e);
					}

				}

			} catch (Exception e) {
				// Any other failure is reported and the task discarded, so it cannot be retried.
				MobileReportLibrary.getInstance().sendCrashReport(e);
				Log.e("tag", "Exception :" + e.getMessage(), e);
				service.removeTask(startId);
			} finally {
				// Cancelling startId clears only the progress notification; retry and completion
				// notifications use other ids and stay.
				service.stopForeground(true);
				foregroundId = 0;
				service.notificationManager.cancel(startId);
			}
		}
	}

	/**
	 * Only the task now in the foreground ends it, so cancelling a queued task leaves the running
	 * one untouched.
	 */
	public void stopForegroundIfCurrent(int startId) {
		if (startId == foregroundId) {
			service.stopForeground(true);
			foregroundId = 0;
		}
		
	}
	
}
