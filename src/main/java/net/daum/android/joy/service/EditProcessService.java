/*
 * Accepts posting edits as start intents and uploads their files before saving the edit, tracking
 * each request as an UploadTask keyed by its start id. Photo and voice edits are queued to an
 * EditProcessHandler on a background thread, while video edits run through a VideoUploader whose
 * VideoUploadListener calls back here. Both paths end in shared helpers: failUpload keeps the task
 * and shows a retry notification under an offset id, completeUpload notifies and broadcasts the
 * saved posting, and removeTask stops the service once no task is left. Control intents from the
 * notification activities cancel or retry a task by the same start id.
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
import net.daum.android.joy.model.write.PostingForEdit;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.mf.uploader.MobileUploaderLibrary;

@SuppressLint("Registered")
public class EditProcessService extends Service {

	/**
	 * None of these four fields is assigned in this class, so they must be set before the first
	 * start command reaches the upload paths.
	 */
	FileUploader fileUploader;
	PostingService postingWriter;
	JoyPreferences appSettings;
	NotificationManager notificationManager ;
	private EditProcessHandler handler;
	/**
	 * Start id to upload state, read by the handler thread and the video listener; entries survive
	 * a failure so a retry can reuse them.
	 */
	private SparseArray<UploadTask> uploadTasks;
	/**
	 * Source of ids for completion notifications.
	 */
	private final Random random = new Random();

	@Override
	public void onCreate() {
		Log.w("tag", "EditProcessService onCreate ############## ");

		// One background thread, so queued photo and voice uploads run one after another in
		// arrival order.
		HandlerThread thread = new HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND);
		thread.start();

		Looper serviceLooper = thread.getLooper();
		handler = new EditProcessHandler(this, serviceLooper);
		uploadTasks = new SparseArray<UploadTask>();

		MobileUploaderLibrary.getInstance().initializeLibrary(this);
		Log.w("tag", "MobileUploaderLibrary version : "+ MobileUploaderLibrary.getInstance().getVersion());
		// The uploader library is also limited to one transfer at a time.
		MobileUploaderLibrary.getInstance().setMaxConcurrentCount(1);
		
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		boolean isPostingControl = intent.getBooleanExtra("EXTRA_IS_POSTING_CONTROL", false);
		if (isPostingControl) {
			handleControlIntent(intent);
		} else {
			String groupId = intent.getStringExtra("EXTRA_GROUP_ID");
			PostingForEdit edit = (PostingForEdit) intent.getSerializableExtra("EXTRA_POSTING_FOR_EDIT");

			// An intent without an edit creates no task and no notification.
			if ( edit == null) {
				return START_NOT_STICKY;
			}
			NotificationCompat.Builder progressNotification = createProgressNotification(startId, edit);
			if (edit.type == CardType.VIDEO) {
				startVideoUpload(startId, groupId, edit, progressNotification);
			} else {
				startUpload(startId, groupId, edit, progressNotification);
			}

		}
		// The system will not restart the service for these commands after the process dies, so
		// unfinished uploads are not resumed.
		return START_NOT_STICKY;
	}

	private void startUpload(int startId, String groupId, PostingForEdit edit, NotificationCompat.Builder progressNotification) {
		// The progress notification is posted under the start id, which the cancel, retry and
		// finish steps all reuse.
		notificationManager.notify(startId, progressNotification.build());

		CancelSignal cancelSignal = new CancelSignal(getString(R.string.upload_is_canceled));
		UploadTask uploadTask = new UploadTask(groupId, edit, progressNotification, cancelSignal);
		uploadTasks.put(startId, uploadTask);

		sendUploadMessage(startId, uploadTask);

	}

	private void sendUploadMessage(int startId, UploadTask uploadTask) {
		Message msg = createMessage(startId, uploadTask);
		handler.sendMessage(msg);
	}
	/**
	 * 비디오 업로드 요청
	 * 비디오 업로드는 따로 thread 사용하지 않음
	 */
	private void startVideoUpload(int startId, String groupId, PostingForEdit edit, NotificationCompat.Builder progressNotification) {
		notificationManager.notify(startId, progressNotification.build());
		// No cancel token yet; runVideoUpload sets one before the upload starts, so cancelUpload
		// can find it.
		UploadTask uploadTask = new UploadTask(groupId, edit, progressNotification);
		uploadTasks.put(startId, uploadTask);

		runVideoUpload(startId, uploadTask);
	}

	/**
	 * 비디오 업로드 요청 실행
	 * retry 시에도 사용
	 */
	private void runVideoUpload(int startId, UploadTask uploadTask) {

		// A fresh uploader and token for each attempt, so a retry never reuses a cancelled one.
		VideoUploader videoUploader = new VideoUploader();
		CancelUploadSignal cancelToken = new CancelUploadSignal(getString(R.string.upload_is_canceled), videoUploader);
		uploadTask.setCancelToken(cancelToken);
		String groupId = uploadTask.getGroupId();
		PostingForEdit edit = uploadTask.getEdit();
		NotificationCompat.Builder notification = uploadTask.getNotification();

		// Only the first file is sent for a video edit.
		String filePath = edit.getFile(0);
		videoUploader.startUpload(this, filePath, new VideoUploadListener(this, edit, filePath, groupId, startId, cancelToken, notification, videoUploader));
	}

	private Message createMessage(int startId, UploadTask uploadTask) {
		// what holds the start id and obj the task, which handleMessage reads back.
		Message msg = handler.obtainMessage();
		msg.what = startId;
		msg.obj = uploadTask;
		return msg;
	}

	private void handleControlIntent(Intent intent) {
		// Both extras default to 0 and system start ids are positive, so 0 means absent; cancel is
		// checked first and returns, so an intent with both only cancels.
		int cancelStartId = intent.getIntExtra("EXTRA_CANCEL_POSTING", 0);
		if (cancelStartId > 0) {
			cancelNotifications(cancelStartId);
			cancelUpload(cancelStartId);
			// Removing the task may stop the service if it was the last one.
			removeTask(cancelStartId);
			return;
		}

		int retryStartId = intent.getIntExtra("EXTRA_RETRY_POSTING", 0);
		if (retryStartId > 0) {
			cancelNotifications(retryStartId);
			retryUpload(retryStartId);
		}
	}

	private void retryUpload(int startId) {
		// Only a task kept by failUpload can be retried; its uploaded-file map lets the handler
		// skip files already sent.
		UploadTask uploadTask = uploadTasks.get(startId);
		if(uploadTask != null) {
			NotificationCompat.Builder notification = uploadTask.getNotification();
			notification.setContentText(getString(R.string.write_service_retry_uploading));
			// Indeterminate bar until the first progress callback arrives.
			notification.setProgress(0, 0, true);

			notificationManager.notify(startId, notification.build());

			PostingForEdit edit = uploadTask.getEdit();
			if (edit.type == CardType.VIDEO) {
				runVideoUpload(startId, uploadTask);
			} else {
				sendUploadMessage(startId, uploadTask);
			}
			JoyBaseApplication.trackEvent( edit.type+" 업로드 서비스","Retry", "업로드 재시도", null);

		} else {
			 Log.e("tag","uploadTask is null.02");
		}
	}

	private void cancelUpload(int startId) {
		UploadTask uploadTask = uploadTasks.get(startId);

		if(uploadTask != null) {
			// Only raises the flag; the running upload and the handler act on it when they check
			// it.
			CancelSignal cancelSignal = uploadTask.getCancelToken();
			cancelSignal.setCancelled(true);
			JoyBaseApplication.trackEvent( uploadTask.getEdit().type+" 업로드 서비스","Cancel", "업로드 취소", null);
		} else  {
			Log.e("tag","uploadTask is null.01");
		}
	}

	/**
	 * Clears both ids a task may show: the progress notification at startId and the retry
	 * notification at the offset id.
	 */
	private void cancelNotifications(int startId) {
		handler.stopForegroundIfCurrent(startId);
		notificationManager.cancel(startId);

		int retryStartId = notificationIdFor(startId);
		notificationManager .cancel(retryStartId);
	}

	private NotificationCompat.Builder createProgressNotification(int startId, PostingForEdit edit) {
		// With no files the title reads as writing and the text stays empty; with 3 files the text
		// is 3 followed by the waiting string.
		boolean isRequiredUpload = edit.getFileCount() > 0;

		//업로드 취소는 취소 페이지로 연결
		Intent process = new Intent(getApplicationContext(), NotificationProcessCancelActivity_.class);
		process.putExtra("extraStartId", startId); //취소는 원래 아이디 값으로 발송
		process.putExtra("extraNotificationProcessType", NotificationProcessType.UPLOAD);
		PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), startId, process, 0); // startid pendingintent가 구분 요소임

		String title = "";
		if (isRequiredUpload) {
			title = getString(R.string.write_service_start_upload);
		} else {
			title = getString(R.string.write_service_start_write); 
		}
		String contents = "";
		if (isRequiredUpload) {
			contents = edit.getFileCount() + " " + getString(R.string.write_service_wait_upload);
		}
		Bitmap bm = ((BitmapDrawable) getResources().getDrawable(R.drawable.launcher)).getBitmap();

		// Ongoing and not auto-cancelled, so it cannot be swiped away while the upload runs.
		return new NotificationCompat.Builder(getApplicationContext())
						.setLargeIcon(bm)
						.setSmallIcon(R.drawable.launcher24) //상태바 아이콘 24
						.setOngoing(true)
						.setAutoCancel(false)
						.setTicker(title)
						.setContentTitle(getResources().getString(R.string.app_name) + " " + title)
						.setContentText(contents)
						.setContentIntent(pIntent)
						;
	}

	private NotificationCompat.Builder createRetryNotification(int startId, int retryStartId, PostingForEdit edit, String contents) {
		Intent process = new Intent(getApplicationContext(), NotificationProcessRetryActivity_.class);
		process.putExtra("extraStartId", startId); //원래 아이디 값으로 발송
		process.putExtra("extraRetryNotiId", retryStartId); //retryStartId
		process.putExtra("extraNotificationProcessType", NotificationProcessType.UPLOAD);
		PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), startId, process, 0); // startid pendingintent가 구분 요소임

		String title = getString(R.string.write_service_fail_write);
		String subText = getString(R.string.write_service_fail_content);
		Bitmap bm = ((BitmapDrawable) getResources().getDrawable(R.drawable.launcher)).getBitmap();
		
		// Also ongoing, so it stays until code cancels it, as cancelNotifications does for the
		// offset id.
		return new NotificationCompat.Builder(getApplicationContext())
						.setSmallIcon(R.drawable.launcher24)
						.setLargeIcon(bm)
						.setOngoing(true)
						.setAutoCancel(false)
						.setTicker(title)
						.setContentTitle(getString(R.string.app_name) + " " + title)
						.setContentText(subText)
						.setContentIntent(pIntent)
						;
	}
	
	/**
	 * startId here is the random completion id, used as the request code so each completion opens
	 * its own posting.
	 */
	private NotificationCompat.Builder createCompleteNotification(Posting posting,  int startId) {
		Intent intent = new Intent(getApplicationContext(), PostingListActivity_.class);
		intent.putExtra("startGroupId", posting.group.id);
		intent.putExtra("cardIdFromNotification", posting.id);
		
		PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), startId, intent, 0);
		
		String title = getString(R.string.write_service_complete_write);
		Bitmap bm = ((BitmapDrawable) getResources().getDrawable(R.drawable.launcher)).getBitmap();
		
		// Unlike progress and retry notifications, this one can be dismissed and clears when
		// tapped.
		return new NotificationCompat.Builder(getApplicationContext())
						.setSmallIcon(R.drawable.launcher24)
						.setLargeIcon(bm)
						.setOngoing(false)
						.setAutoCancel(true)
						.setTicker(title)
						.setContentTitle(getResources().getString(R.string.app_name) + " " + title)
						.setContentText( posting.group.name + " " + getString(R.string.write_service_complete_write_notice))
						.setContentIntent(pIntent)
						;
	}
	
	final void updateProgressNotification(int startId, NotificationCompat.Builder notification, int numToUpload, int n, int progress) {
		
		// Example: numToUpload 3, n 2, progress 40 gives 2/3 plus the uploading string and a bar
		// at 40 of 100; a single file drops the count.
		notification.setContentText( numToUpload > 1 ? n + "/" + numToUpload + " " + getString(R.string.write_service_uploading) : getString(R.string.write_service_uploading));
		notification.setProgress(100, progress, false);
		notificationManager.notify(startId, notification.build());
	}

	@Override
	public void onDestroy() {
		Log.w("tag", "EditProcessService onDestroy ############## ");
		// Quitting the looper drops any upload messages still queued.
		handler.getLooper().quit();
		MobileUploaderLibrary.getInstance().finalizeLibrary();
		this.stopForeground(true);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Leaves the task in uploadTasks so a retry intent can find it, and shows the retry
	 * notification under the offset id beside the progress one.
	 */
	public void failUpload(int startId, String errorMessage) {
		UploadTask uploadTask = uploadTasks.get(startId);

		if(uploadTask != null) {
			PostingForEdit edit = uploadTask.getEdit();

			int retryStartId = notificationIdFor(startId);
			NotificationCompat.Builder notification = createRetryNotification(startId, retryStartId, edit, errorMessage);

			notificationManager.notify(retryStartId, notification.build());
			
			JoyBaseApplication.trackEvent( edit.type+" 업로드 서비스","Fail", errorMessage, null);
		}else {
			Log.e("tag","uploadTask is null.03");
		}
		
	}
	
	// retry notifications use an id offset from the start id
	private int notificationIdFor(int startId) {
		// Example: start id 3 maps to 3 + 536870911 = 536870914, keeping retry ids apart from the
		// small start ids the system hands out.
		return (startId + Integer.MAX_VALUE / 4);
	}

	/**
	 * startId is not used; exceptions from saving reach the callers' catch blocks, which turn them
	 * into retry notifications.
	 */
	Posting createPosting(String groupId, PostingForEdit edit, int startId) throws Exception {
		return postingWriter.editPosting(groupId, edit);
	}

	/**
	 * Photo edits get their image list rebuilt from the results in file order, replacing any
	 * earlier list; voice edits take key and file details from the first result, so at least one
	 * result is required.
	 */
	void applyUploadResults(PostingForEdit edit, ArrayList<UfResult> results) {
		if(edit.type == CardType.PHOTO) {
			edit.images = new ArrayList<JoyImage>();
			for(final UfResult r : results) {
				JoyImage image = r.getJoyImage();
				edit.images.add(image);

				JoyBaseApplication.trackEvent("글수정 통계","size","사진 사이즈", image.size);
			}
			JoyBaseApplication.trackEvent("글수정 통계","count","사진 개수",  (long) edit.images.size());

		}
		if(edit.type == CardType.VOICE) {
			UfResult r = results.get(0);
			edit.key = r.getKey();
			edit.mimeType = r.fileinfo.mimetype;
			edit.name = r.fileinfo.realname;
			edit.size = r.fileinfo.filesize;

			edit.vendor = "DAUM";
			
			JoyBaseApplication.trackEvent("글수정 통계","size","말하기 사이즈", edit.size);
		}
	}
	void applyVideoResult(PostingForEdit edit, String filePath, String key, String imageUrl) {
		// Example: /sdcard/clip.mp4 gives clip.mp4; a path without a slash is kept whole, since
		// lastIndexOf returns -1.
		edit.name =  filePath.substring(filePath.lastIndexOf("/")+1, filePath.length());
		// File.length returns 0 if the file no longer exists.
		edit.size = new File(filePath).length();
		edit.mimeType = "video/mp4";
		edit.vendor = "DAUM";
		edit.key = key;
		edit.imageUrl = imageUrl;
		JoyBaseApplication.trackEvent("글수정 통계","size","비디오 사이즈", edit.size);

	}
	/**
	 * Removing an absent id does nothing, so the cancel path and the handler may both call this;
	 * the service stops once the last task is gone.
	 */
	final void removeTask(int startId) {
		uploadTasks.remove(startId);
		
		if (uploadTasks.size() == 0) {
			stopSelf();
		}
	}

	void failUploadWithException(int startId, Exception e) {
		failUpload(startId, e.getMessage());
		
	}
	public void completeUpload(int startId, Posting posting, PostingForEdit edit) {
		
		// A photo posting with fewer than 5 photos gets no completion notification: 3 photos shows
		// none, 5 or more shows one.
		if (posting.type != CardType.PHOTO || posting.photos.size() >= 5) {
			showCompleteNotification(startId, posting);
		}
		
		if(posting.type == CardType.PHOTO || posting.type == CardType.VIDEO) {
			appSettings.mediaPostedFlag().put(true);
		}
		
		// 성공시 업로드 실패로 비디오 아이콘을 추가한 걸 원상복귀

		if (posting.type == CardType.VIDEO && posting.video != null && posting.video.status == VideoStatus.FAIL) {
			// A successful save resets a failed video's status to processing.
			posting.video.status = VideoStatus.PROCESSING;
		}
		
		broadcastPostingListRefresh(posting);
		broadcastPostingDetailRefresh(posting);
		JoyBaseApplication.trackEvent( posting.type+" 업로드 서비스","Success", "업로드 완료", null);

		boolean hasContents = org.apache.commons.lang.StringUtils.isNotBlank(posting.contents);
		if(hasContents){ 
			JoyBaseApplication.trackEvent("글수정 통계","size", posting.type+"의 덧붙일 말 길이",Long.valueOf(posting.contents.length()));
		}
		JoyBaseApplication.trackEvent("글수정 통계","hasContents", posting.type+"의 덧붙일 말 여부",  hasContents ? 1L : 0L);

		// Presence only: an empty link list still counts as having links.
		boolean hasLinks = posting.links != null ? true : false;
		if(hasLinks) JoyBaseApplication.trackEvent("글수정 통계","size", posting.type+"의 LINK 개수",(long) posting.links.size());
		JoyBaseApplication.trackEvent("글수정 통계","hasLinks", posting.type+"의 LINK 여부",  hasLinks ? 1L : 0L);
		JoyBaseApplication.trackEvent("글수정 통계","isNotice", posting.type+"의 공지 여부",  posting.isNotice ? 1L : 0L);

		boolean hasLocation = posting.location == null ? false : true;
		JoyBaseApplication.trackEvent("글수정 통계","embeddedLocation", posting.type+"의 위치 첨부 여부",  hasLocation ? 1L : 0L);

		
		//글수정 멘션 개수 count
		if(edit.mentionedIdList != null) {
			long mCount = edit.mentionedIdList.size();
			if(mCount > 0) {
				JoyBaseApplication.trackEvent("글수정 통계","count", "멘션한 유저 수",  mCount);
			}
		}

	}

	private void showCompleteNotification(int startId, Posting posting) {
		int notiId = nextNotificationId(startId);
		NotificationCompat.Builder notification = createCompleteNotification(posting, notiId);
		notificationManager.notify(notiId, notification.build());
	}

	private int nextNotificationId(int startId) {
		// startId is ignored; a random id keeps the completion notification apart from the
		// progress one, which the handler cancels by startId afterwards.
		return random.nextInt();
	}
	
	private void broadcastPostingListRefresh(Posting posting) {

		Intent i = new Intent();
		i.setAction("net.daum.android.joy.gui.posting.PostingListActivity.refreshPosting");
		i.putExtra("posting", posting);
		sendBroadcast(i);

	}

	private void broadcastPostingDetailRefresh(Posting posting) {

		Intent i = new Intent();
		i.setAction("net.daum.android.joy.gui.posting.PostingDetailActivity.refreshPosting");
		i.putExtra("posting", posting);
		sendBroadcast(i);

	}

}
