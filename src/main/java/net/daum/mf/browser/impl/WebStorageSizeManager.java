package net.daum.mf.browser.impl;

import android.content.Context;
import android.os.StatFs;
import android.webkit.WebStorage;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shares one storage budget, a fixed part of the disk holding the app cache, between the
 * application cache and the web databases, and answers the WebView's quota requests from it.
 */
public class WebStorageSizeManager {
	private static final Log log = LogFactory.getLog(WebStorageSizeManager.class);

	/** The whole budget is this part of the disk size (1/8). */
	private static final int DISK_SHARE_DIVISOR = 8;
	/** The app cache starts with this part of the budget (1/4). */
	private static final int APP_CACHE_SHARE_DIVISOR = 4;
	/** Grant step when a database gives no estimate, and extra room added to an app cache raise. */
	static final long QUOTA_INCREASE_STEP = 1024 * 1024;
	/** Free disk space that is never handed out. */
	static final long FREE_SPACE_RESERVE = 4 * 1024 * 1024;

	private final StatFsDiskInfo diskInfo;
	private final long globalLimit;
	private long appCacheMaxSize;

	public WebStorageSizeManager(Context context, StatFsDiskInfo diskInfo, WebKitAppCacheInfo appCacheInfo) {
		this.diskInfo = diskInfo;
		globalLimit = diskInfo.getTotalSizeBytes() / DISK_SHARE_DIVISOR;
		// an app cache already bigger than its share keeps what it has
		appCacheMaxSize = Math.max(globalLimit / APP_CACHE_SHARE_DIVISOR, appCacheInfo.getAppCacheSizeBytes());
	}

	public long getAppCacheMaxSize() {
		return appCacheMaxSize;
	}

	/**
	 * Grants a database the room it asks for (its estimate, or one step more than its current
	 * quota) when that fits in what the databases and the app cache leave of the budget and on the
	 * disk; else the quota stays as it is.
	 */
	public void onExceededDatabaseQuota(Context context, String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
		long unused = Math.min(globalLimit - totalUsedQuota - appCacheMaxSize, availableBytes());

		long newQuota;
		if (currentQuota == 0) {
			newQuota = (estimatedSize > 0) ? estimatedSize : QUOTA_INCREASE_STEP;
		} else {
			newQuota = Math.max(estimatedSize, currentQuota + QUOTA_INCREASE_STEP);
		}

		if (newQuota - currentQuota > unused) {
			log.info(String.format("database quota refused for %s (%s): %d bytes asked, %d bytes left", url, databaseIdentifier, newQuota - currentQuota, unused));
			newQuota = currentQuota;
		}
		quotaUpdater.updateQuota(newQuota);
	}

	/**
	 * Raises the app cache limit by the storage needed plus one step when that fits in the budget
	 * and on the disk; else the quota stays as it is.
	 */
	public void onReachedMaxAppCacheSize(Context context, long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
		long newQuota = quota + requiredStorage + QUOTA_INCREASE_STEP;

		if (newQuota > globalLimit || newQuota - quota > availableBytes()) {
			log.info(String.format("app cache quota refused: %d bytes required", requiredStorage));
			quotaUpdater.updateQuota(quota);
			return;
		}
		appCacheMaxSize = Math.max(appCacheMaxSize, newQuota);
		quotaUpdater.updateQuota(newQuota);
	}

	private long availableBytes() {
		return Math.max(0, diskInfo.getFreeSpaceSizeBytes() - FREE_SPACE_RESERVE);
	}

	/**
	 * Size of the file system holding a path.
	 */
	public static class StatFsDiskInfo {
		private final String path;

		public StatFsDiskInfo(String path) {
			this.path = path;
		}

		public long getFreeSpaceSizeBytes() {
			try {
				return new StatFs(path).getAvailableBytes();
			} catch (IllegalArgumentException e) {
				log.error(null, e);
				return 0;
			}
		}

		public long getTotalSizeBytes() {
			try {
				return new StatFs(path).getTotalBytes();
			} catch (IllegalArgumentException e) {
				log.error(null, e);
				return 0;
			}
		}
	}

	/**
	 * Space the WebView's application cache takes in its folder.
	 */
	public static class WebKitAppCacheInfo {
		private final String appCachePath;

		public WebKitAppCacheInfo(String appCachePath) {
			this.appCachePath = appCachePath;
		}

		public long getAppCacheSizeBytes() {
			long size = 0;
			File[] files = new File(appCachePath).listFiles();
			if (files != null) {
				for (File file : files) {
					size += file.length();
				}
			}
			return size;
		}
	}
}
