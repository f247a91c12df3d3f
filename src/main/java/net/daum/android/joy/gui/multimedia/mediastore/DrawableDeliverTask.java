/*
 * Delivers a drawable the worker thread just decoded to the request's callback on the main thread.
 * The drawable is held strongly by this task until it runs.
 */
package net.daum.android.joy.gui.multimedia.mediastore;

import android.graphics.drawable.BitmapDrawable;

class DrawableDeliverTask implements Runnable {

	DrawableDeliverTask(LoadWorker loadworker, LoadRequest loadrequest, BitmapDrawable bitmapdrawable) {
		
		worker = loadworker;
		request = loadrequest;
		drawable = bitmapdrawable;
	}

	@Override
	public void run() {
		// The callback's own onThumbnailLoaded decides whether the target still wants this file.
		if (request.callback != null)
			request.callback.onThumbnailLoaded(request.fileInfo, drawable);
		return;
	}

	final LoadWorker worker;

	final LoadRequest request;

	final BitmapDrawable drawable;
}
