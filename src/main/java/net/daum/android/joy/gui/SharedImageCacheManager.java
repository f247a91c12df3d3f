/*
 * Exposes ImageCacheManager only through create, which builds a new instance with its own disk
 * caches on every call; initialize does nothing.
 */
package net.daum.android.joy.gui;

import android.content.Context;

public final class SharedImageCacheManager extends ImageCacheManager {
	private Context context;

	private SharedImageCacheManager(Context context) {
		super(context);
		this.context = context;
		initialize();
	}

	public static SharedImageCacheManager create(Context context) {
		return new SharedImageCacheManager(context);
	}

	private void initialize() {
	}
}
