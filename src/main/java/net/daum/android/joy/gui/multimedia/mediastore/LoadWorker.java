/*
 * Runs on the loader's background thread and drains pendingRequests oldest first. Requests the
 * callback no longer wants are dropped. A path whose bitmap is still cached is delivered through
 * CachedDeliverTask; any other path is decoded, stored in the cache and delivered through
 * DrawableDeliverTask. Both delivery tasks are posted to the application's main handler. run
 * returns once the queue is empty, which ends the thread; getThumbnail starts a fresh one when
 * needed.
 */
package net.daum.android.joy.gui.multimedia.mediastore;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import net.daum.android.joy.JoyBaseApplication;

class LoadWorker implements Runnable
{

	LoadWorker(ThumbnailLoader loader)
	{
		this.loader = loader;
	}

	@Override
	public void run()
	{
		// The loader's monitor is held for the whole drain, decoding included. getThumbnail is
		// synchronized on the same object, so queue and cache changes never interleave with this
		// loop, and callers wait while it works.
		synchronized(loader)
		{
			while (loader.pendingRequests.size() > 0)
			{
				LoadRequest loadrequest = loader.pendingRequests.remove(0);
				if (loadrequest == null)
				{
					continue;
				}
				// skip requests whose target no longer wants this file
				if (loadrequest.callback == null || loadrequest.callback.isStillWanted(loadrequest.fileInfo) == false)
				{
					continue;
				}
				String s = loadrequest.fileInfo.getPath();
				// The bitmap must still be present, not just the key, because a cached weak
				// reference may already have been cleared.
				if (loader.cache.containsKey(s) && loader.cache.get(s) != null && loader.cache.get(s).getBitmap() != null)
				{
					Handler mainHandler = JoyBaseApplication.getInstance().getMainHandler();
					// Without a main handler the result is silently not delivered.
					if (mainHandler != null)
						mainHandler.post(new CachedDeliverTask(this, loadrequest, s));
					continue;
				}
				Bitmap bitmap = ThumbnailLoader.loadBitmap(loadrequest.fileInfo);
				// A failed load is cached too, as a reference whose getBitmap is null.
				// getThumbnail later removes that entry and can queue the file again.
				loader.cache.put(s, new CachedBitmapRef(loader, bitmap));
				if (bitmap != null)
				{
					BitmapDrawable bitmapdrawable = new BitmapDrawable(ThumbnailLoader.appContext.getResources(), bitmap);
					Handler mainhandler = JoyBaseApplication.getInstance().getMainHandler();
					if (mainhandler != null)
						mainhandler.post(new DrawableDeliverTask(this, loadrequest, bitmapdrawable));
				}
			}
		}
		return;
	}

	final ThumbnailLoader loader;
}
