/*
 * Lazily builds one FileUploader for the process on the application context and gives it the
 * shared UploadServiceImpl; getInstance returns that same instance to every later caller.
 */
package net.daum.android.joy.upload;

import android.content.Context;

import net.daum.android.joy.facade.UploadServiceImpl;

public final class SharedFileUploader extends FileUploader {
	private Context appContext;

	private static SharedFileUploader instance;

	public static SharedFileUploader getInstance(final Context ctx) {
		if (instance == null) {
			// 생성하는 동안 비워 둔 notifier 를 생성 후 되돌린다.
			org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
			// The application context lets the instance outlive the activity that first asked for
			// it.
			instance = new SharedFileUploader(ctx.getApplicationContext());
			// Must run before any upload, since upload calls uploadService.
			instance.initialize();
			org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}

		return instance;
	}

	private void initialize() {
		uploadService = UploadServiceImpl.getInstance(appContext);
	}

	private SharedFileUploader(Context appContext) {
		this.appContext = appContext;
	}
}
