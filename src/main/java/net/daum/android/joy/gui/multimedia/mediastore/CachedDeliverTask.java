/*
 * Hands a thumbnail already in the loader's cache to its callback on the main thread. The bitmap
 * is looked up by path when the task runs, not when it is posted.
 */
package net.daum.android.joy.gui.multimedia.mediastore;

import android.graphics.drawable.BitmapDrawable;

class CachedDeliverTask implements Runnable {

	CachedDeliverTask(LoadWorker loadworker, LoadRequest loadrequest, String s) {
		
		worker = loadworker;
		request = loadrequest;
		key = s;
	}

	@Override
	public void run() {
		if (request.callback != null) {
			// The entry is read again at run time because the weakly held bitmap may have been
			// collected since the worker saw it. A missing entry or cleared bitmap means nothing
			// is delivered.
			CachedBitmapRef cachedbitmapref = worker.loader.cache.get(key);
			if (cachedbitmapref != null) {
				BitmapDrawable bitmapdrawable = new BitmapDrawable(
						ThumbnailLoader.appContext.getResources(), cachedbitmapref
								.getBitmap());
				request.callback.onThumbnailLoaded(request.fileInfo,
						bitmapdrawable);
			}
		}
		return;
	}

	final LoadWorker worker;

	final LoadRequest request;

	final String key;
}
