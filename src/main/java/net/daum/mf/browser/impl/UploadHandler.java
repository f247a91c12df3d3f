/*
 * Serves WebView file-input requests. openFileChooser stores the callback and chooses a capture,
 * content or chooser intent from the accept type and capture hint, then starts it for result. The
 * host activity must pass the result to onResult, which compares its requestCode argument with
 * Activity.RESULT_OK and RESULT_CANCELED, so the result code goes there. onResult then hands a Uri
 * or null to the stored callback. An image capture writes to the path kept in cameraImagePath,
 * which onResult uses when the result has no intent.
 */
package net.daum.mf.browser.impl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.widget.Toast;

import java.io.File;

public class UploadHandler {

	/**
	 * Request code 4 is used for both the first attempt and the fallback chooser.
	 */
	public static final int REQUEST_CODE_FILE_SELECT_RESULT = 0X0004;

	/**
	 * Set when the first intent had no handler and the generic chooser was launched instead; a
	 * cancel in that state is swallowed without calling the callback.
	 */
	private boolean pendingFallback;
	private boolean resultReceived;
	private ValueCallback<Uri> uploadMessage;
	private Activity activity;

	/**
	 * Reset at the start of each request and overwritten by every image-capture intent built,
	 * including the one inside the fallback chooser.
	 */
	private String cameraImagePath;

	public UploadHandler(Activity activity) {
		this.activity = activity;
	}

	public void onResult(int requestCode, Intent intent) {

		// Cancel after a fallback launch clears the flag and leaves the callback unanswered.
		if (requestCode == Activity.RESULT_CANCELED && this.pendingFallback == true) {
			this.pendingFallback = false;
			return;
		}

		Uri result = null;
		if (intent != null && requestCode == Activity.RESULT_OK) {
			result = intent.getData();
		}
		
		// RESULT_OK with no intent is taken as a camera capture written to EXTRA_OUTPUT. If the
		// file exists, it becomes the result and is announced to the media scanner.
		if (result == null && intent == null && requestCode == Activity.RESULT_OK) {
			File imageFile = new File(this.cameraImagePath);
			if(imageFile.exists()){
				result = Uri.fromFile(imageFile);
				activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
			}
		}
		// Any other outcome, such as a cancel without fallback, delivers null.
		uploadMessage.onReceiveValue(result);
		this.resultReceived = true;
		this.pendingFallback = false;

	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

		if (this.uploadMessage != null) {
			return;
		}

		this.uploadMessage = uploadMsg;

		String[] tokens = acceptType.split(";");
		String type = tokens[0];
		String capture = "";
		for (String option : tokens) {
			String[] pairs = option.split("=");
			if (pairs.length == 2) {
				String name = pairs[0];
				if ("capture".equals(name)) {
					capture = pairs[1];
				}
			}
		}
		
		this.cameraImagePath = null;
		// Types are matched exactly, so "image/jpeg" falls through to the generic chooser.
		if (type.equals("image/*")) {
			if (capture.equals("camera")) {
				startFileChooser(createImageCaptureIntent());
			} else if (capture.equals("filesystem")) {
				startFileChooser(createContentIntent("image/*"));
			} else {
				// use either camera or filesystem
				Intent chooserIntent = createChooserIntent(new Intent[]{ createImageCaptureIntent() });
				chooserIntent.putExtra(Intent.EXTRA_INTENT, createContentIntent("image/*"));
				startFileChooser(chooserIntent);
			}
		}else if (type.equals("video/*")) {
			if (capture.equals("camcorder")) {
				startFileChooser(createVideoCaptureIntent());
			} else if (capture.equals("filesystem")) {
				startFileChooser(createContentIntent("video/*"));
			} else {
				// use either camcorder or filesystem
				Intent chooserIntent = createChooserIntent(new Intent[]{ createVideoCaptureIntent() });
				chooserIntent.putExtra(Intent.EXTRA_INTENT, createContentIntent("video/*"));
				startFileChooser(chooserIntent);
			}
		} else if (type.equals("audio/*")) {
			if (capture.equals("microphone")) {
				startFileChooser(createAudioCaptureIntent());
			} else if (capture.equals("filesystem")) {
				startFileChooser(createContentIntent("audio/*"));
			} else {
				// use either microphone or filesystem
				Intent chooserIntent = createChooserIntent(new Intent[]{ createAudioCaptureIntent() });
				chooserIntent.putExtra(Intent.EXTRA_INTENT, createContentIntent("audio/*"));
				startFileChooser(chooserIntent);
			}
		} else {
			startFileChooser(createFileChooserIntent());
		}	
	}
	
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		if (this.uploadMessage != null) {
			return;
		}

		this.uploadMessage = uploadMsg;

		// Unlike the two-argument form, "filesystem" here still shows a chooser that includes the
		// capture option.
		String[] tokens = acceptType.split(";");
		String type = tokens[0];
		
		String captureMode = "filesystem";
		if(capture.length() > 0){
			captureMode = capture;
		}
		if(capture.equals("filesystem")){
			for (String option : tokens) {
				String[] pairs = option.split("=");
				if (pairs.length == 2) {
					String name = pairs[0];
					if ("capture".equals(name)) {
						captureMode = pairs[1];
					}
				}
			}
		}
		this.cameraImagePath = null;
		if (type.equals("image/*")) {
			if (captureMode.equals("camera")) {
				startFileChooser(createImageCaptureIntent());
			} else {
				// use either camera or filesystem
				Intent chooserIntent = createChooserIntent(new Intent[]{ createImageCaptureIntent() });
				chooserIntent.putExtra(Intent.EXTRA_INTENT, createContentIntent("image/*"));
				startFileChooser(chooserIntent);
			}
		}else if (type.equals("video/*")) {
			if (captureMode.equals("camcorder")) {
				startFileChooser(createVideoCaptureIntent());
			} else {
				// use either camcorder or filesystem
				Intent chooserIntent = createChooserIntent(new Intent[]{ createVideoCaptureIntent() });
				chooserIntent.putExtra(Intent.EXTRA_INTENT, createContentIntent("video/*"));
				startFileChooser(chooserIntent);
			}
		} else if (type.equals("audio/*")) {
			if (captureMode.equals("microphone")) {
				startFileChooser(createAudioCaptureIntent());
			} else {
				// use either microphone or filesystem
				Intent chooserIntent = createChooserIntent(new Intent[]{ createAudioCaptureIntent() });
				chooserIntent.putExtra(Intent.EXTRA_INTENT, createContentIntent("audio/*"));
				startFileChooser(chooserIntent);
			}
		} else {
			Log.e("tag","openFileChooser " + acceptType);
			startFileChooser(createFileChooserIntent());
		}	
	}

	/**
	 * With no handler, the generic chooser is tried instead; if that also has no handler, only a
	 * long toast is shown.
	 */
	private void startFileChooser(Intent intent) {
		try {
			activity.startActivityForResult(intent, REQUEST_CODE_FILE_SELECT_RESULT);
		} catch (ActivityNotFoundException e) {
			try {
				pendingFallback = true;
				activity.startActivityForResult(createFileChooserIntent(), REQUEST_CODE_FILE_SELECT_RESULT);
			} catch (ActivityNotFoundException e2) {
				Toast.makeText(activity, "파일 업로드가 사용 중지되었습니다.", Toast.LENGTH_LONG).show();
			}
		}
	}

	private Intent createFileChooserIntent() {
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("*/*");
		// The main intent picks any type. The extras offer image, video and audio capture, a
		// vendor pick action and an untyped content picker.
		Intent intent = createChooserIntent(createImageCaptureIntent(), createVideoCaptureIntent(), createAudioCaptureIntent(), createMyFilesIntent(), createContentIntent(null));
		intent.putExtra(Intent.EXTRA_INTENT, i);
		return intent;
	}

	private Intent createChooserIntent(Intent... intents) {
		Intent chooser = new Intent(Intent.ACTION_CHOOSER);
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
		chooser.putExtra(Intent.EXTRA_TITLE, "업로드할 파일 선택");
		return chooser;
	}

	private Intent createContentIntent(String contentType) {
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		if (!TextUtils.isEmpty(contentType)) {
			i.setType(contentType);
		}
		return i;
	}

	private Intent createImageCaptureIntent() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		// Creates a browser-photos folder under the public DCIM directory and names the file
		// "<current millis>.jpg".
		File photoFolder = new File(path.getAbsolutePath() + File.separator + "browser-photos");
		photoFolder.mkdirs();

		this.cameraImagePath = photoFolder.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";

		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(this.cameraImagePath)));
		return intent;
	}

	private Intent createVideoCaptureIntent() {
		return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
	}

	private Intent createAudioCaptureIntent() {
		return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
	}

	private Intent createMyFilesIntent() {
		Intent myFiles = new Intent();
		// A vendor-specific pick action, offered only as one extra chooser option.
		myFiles.setAction("com.sec.android.app.myfiles.PICK_DATA");
		myFiles.addCategory(Intent.CATEGORY_DEFAULT);
		return myFiles;
	}

	
}
