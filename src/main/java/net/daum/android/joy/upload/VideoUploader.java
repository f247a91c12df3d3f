package net.daum.android.joy.upload;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import net.daum.android.joy.facade.UploadServiceImpl;
import net.daum.android.joy.model.write.UploadToken;
import net.daum.mf.uploader.MobileUploaderLibrary;
import net.daum.mf.uploader.UploadClient;
import net.daum.mf.uploader.UploadClientDelegate;
import net.daum.mf.uploader.UploadData;
import net.daum.mf.uploader.UploadItem;
import net.daum.mf.uploader.impl.xml.UploadResponseItem;
import net.daum.mf.uploader.impl.xml.UploadResult;
import net.daum.mf.uploader.impl.xml.XmlDataHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uploads one video through net.daum.mf.uploader, which must be initialized (the write and edit
 * services do it in onCreate). One instance serves one attempt: startUpload fetches an upload token
 * on a worker thread, then starts an upload client on the main thread, where the library reports
 * back.
 */
public class VideoUploader {
	private static final Logger logger = LoggerFactory.getLogger(VideoUploader.class);

	/**
	 * The library's onErrorUpload codes that are not failures: 102 comes as the upload starts, 300
	 * answers cancelUpload.
	 */
	private static final int CODE_STARTED = 102;
	private static final int CODE_CANCELLED = 300;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private volatile boolean cancelled = false;
	private UploadClient client;

	public void startUpload(final Context context, final String filePath, final UploadCallback callback) {
		final Context appContext = context.getApplicationContext();
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final UploadToken token;
				try {
					token = UploadServiceImpl.getInstance(appContext).requestUploadToken();
				} catch (final RuntimeException e) {
					logger.warn("업로드 토큰을 받던 중 Exception 이 발생했습니다.", e);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							if (!cancelled) {
								callback.onError(-1, e.getMessage());
							}
						}
					});
					return;
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						startClient(filePath, token, callback);
					}
				});
			}
		});
	}

	private void startClient(String filePath, UploadToken token, UploadCallback callback) {
		// A cancel that came while the token was on its way keeps the upload from starting.
		if (cancelled) {
			return;
		}
		UploadItem item = new UploadItem();
		item.setVideoPath(filePath);

		UploadData data = new UploadData();
		data.setServiceName(FileUploader.SERVICE_NAME);
		data.setUploadItem(item);
		if (token != null) {
			// A null upload URL lets the library ask the upload server for a host.
			data.setUploadUrl(token.getUploadUrl());
			if (token.getDaumCookie() != null) {
				data.setHeader(MobileUploaderLibrary.HTTP_HEADER_NAME_COOKIE, token.getDaumCookie());
			}
		}

		client = MobileUploaderLibrary.getInstance().newUploadClient();
		client.startUpload(data, new Delegate(callback));
	}

	/**
	 * Stops the attempt; the callback hears nothing more of it.
	 */
	public void cancelUpload() {
		cancelled = true;
		if (client != null) {
			client.cancelUpload();
		}
	}

	private class Delegate implements UploadClientDelegate {
		private final UploadCallback callback;

		Delegate(UploadCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onErrorUpload(int error) {
			if (error == CODE_STARTED || error == CODE_CANCELLED || cancelled) {
				return;
			}
			callback.onError(error, "upload error : " + error);
		}

		@Override
		public void onSuccessSendData() {
		}

		@Override
		public void onSuccessUpload(String resultKey) {
		}

		/**
		 * resultKey is the attach URL, on the image server, that serves as the video's image;
		 * returnVideoUrl holds the last response's XML, whose file info names the stored video's
		 * key. onComplete goes to a worker thread because it writes the posting.
		 */
		@Override
		public void onSuccessUpload(final String resultKey, final String returnVideoUrl) {
			if (cancelled) {
				return;
			}
			AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
				@Override
				public void run() {
					UploadResult result = (UploadResult) XmlDataHandler.parseString(returnVideoUrl, XmlDataHandler.XML_DATA_HANDLER_UPLOAD_RESULT);
					String statusCode = result != null && result.getResponseCode() != null ? result.getResponseCode() : "";
					UploadResponseItem item = result != null ? result.getItem() : null;
					String videoKey = item != null ? item.getPropertyFromFileInfo("key") : null;
					callback.onComplete(statusCode, "upload response code : " + statusCode, videoKey, resultKey);
				}
			});
		}

		@Override
		public void onProgressChanged(UploadProgress progress) {
			if (!cancelled) {
				callback.onProgress(progress.getCurrentFileProgress());
			}
		}

		@Override
		public void onResultKeyReceived(String resultKey) {
		}
	}
}
