/*
 * Keeps process-wide WebView cache settings in a singleton and works on files in the app cache's
 * "webviewCache" folder: it sizes them, deletes them, and turns the platform cache off by
 * reflection. Automatic clearing runs through one ClearCacheAsyncTask at a time, guarded by the
 * clearCacheTask field and the static cacheClearing flag. startClearCache and stopClearCache act
 * only when autoClearCache is on.
 */
package net.daum.mf.browser;

import android.content.Context;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import net.daum.mf.common.task.AsyncTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class BrowserCacheManager {

	private static final BrowserCacheManager instance = new BrowserCacheManager();
	
	static final Log logger = LogFactory.getLog(BrowserCacheManager.class);
	
	/**
	 * Static and atomic so the flag is shared beyond the instance; startClearCache sets it, while
	 * stopClearCache only reads it.
	 */
	static AtomicBoolean cacheClearing = new AtomicBoolean(false);
	private ClearCacheAsyncTask clearCacheTask;
	
	/**
	 * 5 MiB, that is 5 × 1024 × 1024.
	 */
	private long maxCacheSize = 5242880L;
	
	private boolean autoClearCache = false;
	private boolean cacheDisabled = false;
	
	public static BrowserCacheManager getInstance() {
		return instance;
	}
	
	private BrowserCacheManager() {
		
	}

	/**
	 * Deletes only the direct children of dir; a subdirectory that still holds files fails to
	 * delete and is logged, not descended into. A null or unlistable dir does nothing.
	 */
	public static void clearCacheFolder(final File dir) {
		if(dir != null){
			try {
				final String[] children = dir.list();
				if(children != null){
					int i = 0;
					final int l = children.length;
					for (i=0; i<l; ++i) {
						final File child = new File(dir, children[i]);
						if(!child.delete()) {
							logger.error("Can`t delete " + child.getAbsolutePath());
						}
					}
				}
			} catch (SecurityException e) {
				logger.error(null, e); 
			} catch (NullPointerException e) {
				logger.error(null, e); 
			}
		}
	}
	
	/**
	 * Returns true whatever the deletions did.
	 */
	public static boolean removeAllCacheFiles(Context context) {
		File cacheDirectory = new File(context.getCacheDir(), "webviewCache");
		
		long sTime = 0;
		if(BrowserSettingsManager.getInstance().isDebugEnabled()) sTime = System.currentTimeMillis();
		
		clearCacheFolder(cacheDirectory);
		
		if(BrowserSettingsManager.getInstance().isDebugEnabled()){
			long eTime = System.currentTimeMillis();
			logger.debug(String.format("removeAllCacheFiles() : %d milliseconds", eTime - sTime));
		}
		
		return true;
	}
	
	
	/**
	 * Adds child.length() for each direct child, so files of 100 and 300 bytes give 400; nested
	 * content is not walked. When a list is given, children are also collected, and a cancelled
	 * task makes the result 0.
	 */
	private long sumFileSizes(final File dir, final ArrayList<File> fileArrayList) {
		long sum = 0;
		if(dir != null){
			try {
				final String[] children = dir.list();
				if(children != null){
					int i = 0;
					final int l = children.length;
					for (i = 0; i < l; i++) {
						final File child = new File(dir, children[i]);
						sum += child.length();
						if(fileArrayList != null) {
							// The cancel check runs only when collecting files, so a plain size
							// query never stops early.
							if(clearCacheTask != null && clearCacheTask.isCancelled()){
								return 0;
							}
							fileArrayList.add(child);
						}
					}
				}
			} catch (SecurityException e) {
				logger.error(null, e); 
			} catch (NullPointerException e) {
				logger.error(null, e); 
			}
		}
		return sum;
	}
	 
	
	public long getAllCacheSize(Context context) {
		return computeCacheSize(context, null);
	}
	
	long computeCacheSize(Context context, ArrayList<File>fileArrayList) {
		long sumOfFileSize = 0;
		final File downloadedFilesDir = new File(context.getCacheDir(), "webviewCache");
		
		long sTime = 0;
		if(BrowserSettingsManager.getInstance().isDebugEnabled()) sTime = System.currentTimeMillis();
		sumOfFileSize = sumFileSizes(downloadedFilesDir, fileArrayList);
		if(BrowserSettingsManager.getInstance().isDebugEnabled()){
			long eTime = System.currentTimeMillis();
			logger.debug(String.format("getAllCacheSize() : %d milliseconds", eTime - sTime));
		}

		/* Return the size. */

		logger.debug(String.format("The total size of  cache  is %d bytes", sumOfFileSize));
		return sumOfFileSize;
	}
	
	public boolean setCacheDisabled(boolean disabled) {
		try {
			// 설정값과 다른 경우에만 적용한다.
			if(disabled == cacheDisabled) return true;
			
			// android.webkit.CacheManager is reached by reflection; where the class or method is
			// absent, the exception is logged and cacheDisabled stays unchanged.
			Class cacheManagerClass = Class.forName("android.webkit.CacheManager");
			if (cacheManagerClass != null) {
				Method method = cacheManagerClass.getDeclaredMethod("setCacheDisabled", boolean.class);
				method.setAccessible(true);
				method.invoke(null, disabled);
				cacheDisabled = disabled;
			}
		} catch (ClassNotFoundException e) {
			logger.error(null, e);
		} catch (SecurityException e) {
			logger.error(null, e);
		} catch (NoSuchMethodException e) {
			logger.error(null, e);
		} catch (IllegalArgumentException e) {
			logger.error(null, e);
		} catch (IllegalAccessException e) {
			logger.error(null, e);
		} catch (InvocationTargetException e) {
			logger.error(null, e);
		}
		return false;
	}

	public long getMaxCacheSize() {
		return maxCacheSize;
	}

	/**  By default, it is set to 5242880 bytes */
	public void setMaxCacheSize(long maxCacheSize) {
		this.maxCacheSize = maxCacheSize;
	}
	
	
	public void startClearCache() {
		// Starts only when automatic clearing is on, caching is enabled, and no task is tracked or
		// running.
		if(autoClearCache
				&& !cacheDisabled 
				&& clearCacheTask == null 
				&& !cacheClearing.get()
				){
			clearCacheTask = new ClearCacheAsyncTask();
			cacheClearing.set(true);
			clearCacheTask.execute();
		}
	}
	
	public void stopClearCache() {
		if(autoClearCache){
			if(clearCacheTask != null && cacheClearing.get()){
				if(clearCacheTask.getStatus() != AsyncTask.Status.FINISHED) {
					clearCacheTask.cancel(true);
				}
			}
			// The task reference is dropped even while cancellation is in progress; cacheClearing
			// is left as it is here.
			clearCacheTask = null;
		}
	}
	
	public boolean isAutoClearCache() {
		return autoClearCache;
	}

	public void setAutoClearCache(boolean autoClearCache) {
		this.autoClearCache = autoClearCache;
	}
}
