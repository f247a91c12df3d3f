/*
 * Wraps a DiskLruCache opened on the media directory with a 10 MB limit, and hands out
 * ThumbnailLoadTask objects that read thumbnails from it or fill it from the network. Each task
 * reaches the cache through the package-visible diskCache field.
 */
package net.daum.android.joy.cache.image;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import net.daum.android.joy.callback.BaseTask;
import net.daum.android.joy.utils.CacheEntry;
import net.daum.android.joy.utils.DirectoryUtil;
import net.daum.android.joy.utils.DiskLruCache;
import net.daum.android.joy.utils.ThumbnailUtils;
import net.daum.android.joy.utils.ThumbnailUtils.Size;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DiskCache {
	private static final Logger logger = LoggerFactory.getLogger(DiskCache.class);

	// Cache 용량은 10M 로 한다.
	private static final int THUMBNAIL_MAX_CACHE_SIZE = 1024 * 1024 * 10;

	/**
	 * Stays null if opening throws in the constructor, because that failure is only logged.
	 */
	DiskLruCache diskCache;

	protected DiskCache(Context ctx) {
		try {
			this.diskCache = DiskLruCache.open(new File(
					DirectoryUtil.mediaDir), 1, THUMBNAIL_MAX_CACHE_SIZE);
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * 주어진 크기의 썸네일을 디스크 캐시에서 읽고, 없으면 내려받아 캐시에 넣는 task 를 만든다.
	 */
	public BaseTask<CacheEntry> loadThumbnail(Context context,
			final String url, final Size size) {
		// The task is keyed by the URL that ThumbnailUtils.getThumbnailUrl returns for the given
		// size.
		return new ThumbnailLoadTask(this, context,
				ThumbnailUtils.getThumbnailUrl(url, size));
	}
}
