/*
 * Lazily creates one process-wide ImageDownloader bound to the application context. getInstance
 * suspends the current OnViewChangedNotifier during construction and restores it afterward. It
 * runs the empty initialize hook after the constructor.
 */
package net.daum.android.joy.cache.image;

import android.content.Context;

public final class SharedImageDownloader extends ImageDownloader {
	private Context appContext;

	private static SharedImageDownloader instance;

	public static SharedImageDownloader getInstance(final Context ctx) {
		if (instance == null) {
			// 생성하는 동안 비워 둔 notifier 를 생성 후 되돌린다.
			org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
			// Only the application context is kept, so the shared instance holds no reference to
			// the context object the caller passed.
			instance = new SharedImageDownloader(ctx.getApplicationContext());
			instance.initialize();
			org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}

		return instance;
	}

	private void initialize() {
	}

	private SharedImageDownloader(Context appContext) {
		this.appContext = appContext;
	}
}
