/*
 * Lazily creates one process-wide DiskCache from the application context, so every caller shares
 * the same DiskLruCache. Construction runs with the OnViewChangedNotifier suspended and restored
 * afterward, followed by the empty initialize hook.
 */
package net.daum.android.joy.cache.image;

import android.content.Context;

public final class SharedThumbnailCache extends DiskCache {
	private Context appContext;

	private static SharedThumbnailCache instance;

	public static SharedThumbnailCache getInstance(final Context ctx) {
		if (instance == null) {
			// 생성하는 동안 비워 둔 notifier 를 생성 후 되돌린다.
			org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
			instance = new SharedThumbnailCache(ctx.getApplicationContext());
			instance.initialize();
			org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}

		return instance;
	}

	private void initialize() {
	}

	private SharedThumbnailCache(Context appContext) {
		// The superclass constructor opens the disk cache before appContext is assigned.
		super(appContext);

		this.appContext = appContext;
	}
}
