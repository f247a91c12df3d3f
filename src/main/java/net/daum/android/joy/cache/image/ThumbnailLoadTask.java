/*
 * Loads one thumbnail as a CacheEntry. finishTask returns the disk cache entry for the URL if it
 * exists. Otherwise it downloads the URL with HttpURLConnection, stores the stream in the owner's
 * DiskLruCache and reads the entry back. Cancelling runs the same load, and onCancelled closes the
 * entry's stream before passing it on to BaseTask. Writes and removals lock on the cache object;
 * reads do not.
 */
package net.daum.android.joy.cache.image;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.daum.android.joy.callback.BaseTask;
import net.daum.android.joy.callback.ErrorListener;
import net.daum.android.joy.utils.CacheEntry;
import net.daum.mf.report.MobileReportLibrary;

import org.apache.commons.io.IOUtils;

class ThumbnailLoadTask extends BaseTask<CacheEntry> {
	final DiskCache owner;
	private String path;

	@Override
	protected CacheEntry cancelTask() {
		return finishTask();
	}

	@Override
	protected void onCancelled(CacheEntry result) {
		releaseResult(result);
	}

	ThumbnailLoadTask(DiskCache owner, Context context, String url) {
		super(context);
		this.owner = owner;
		this.path = url;

		withErrorListener((ErrorListener) null);
	}

	@SuppressLint("NewApi")
	protected void releaseResult(CacheEntry result) {
		if (result != null) {
			IOUtils.closeQuietly(result.getStream());
		}

		super.onCancelled(result);
	}

	protected CacheEntry finishTask() {
		String url = path;
		// The full thumbnail URL is the cache key, so each size gets its own entry.
		String key = url;

		CacheEntry result = null;

		// 먼저 DiskCache 를 확인한다.
		try {
			result = owner.diskCache.get(key);

			if (result != null) {
				return result;
			}
		} catch (IOException e) {
			// Failed to read the cached entry, just remove it
			try {
				synchronized (owner.diskCache) {
					// An unreadable entry is deleted so the download below rewrites it; if
					// deleting fails, the error is reported and rethrown unchecked.
					owner.diskCache.remove(key);
				}
			} catch (IOException e1) {
				MobileReportLibrary.getInstance().sendCrashReport(e1);
				throw new RuntimeException(e1);
			}
		}

		InputStream is = null;
		try {
			final HttpURLConnection conn = (HttpURLConnection) new URL(
					this.path).openConnection();
			conn.setDoInput(true);
			conn.connect();
			is = conn.getInputStream();

			synchronized (owner.diskCache) {
				owner.diskCache.put(key, is);
			}

			// Reading the entry back after put gives the caller a stream from the cache, because
			// put has consumed the network stream.
			result = owner.diskCache.get(key);

			if (result == null) {
				synchronized (owner.diskCache) {
					owner.diskCache.remove(key);
				}
				throw new RuntimeException(
						"mDiskCache.getInputStream returned null");
			}

		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (NullPointerException e) {
			throw new RuntimeException(e);
		} finally {
			// Only the network stream is closed here; the returned entry's stream stays open for
			// the caller, and releaseResult closes it on cancel.
			IOUtils.closeQuietly(is);
		}

		return result;
	}

}
