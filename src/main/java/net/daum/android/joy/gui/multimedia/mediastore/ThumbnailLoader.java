/*
 * Produces thumbnails for MediaStore images and videos. A per-path cache is backed by a single
 * background worker. getThumbnail returns a cached drawable at once; otherwise it queues a
 * LoadRequest, ensures a worker thread is running, and returns null, and the callback later
 * receives the result. loadBitmap tries the MediaStore thumbnail row first, then MediaStore's own
 * thumbnail call, then the original file for images or a generated frame for videos. The cache,
 * the queue and the thread are shared with LoadWorker under this object's monitor.
 */
package net.daum.android.joy.gui.multimedia.mediastore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.air.util.BitmapUtils;
import net.daum.android.air.util.StorageUtils;

public class ThumbnailLoader {
	public ThumbnailLoader(Context context) {
		cache = new HashMap();
		pendingRequests = new ArrayList();
		worker = new LoadWorker(this);
		// The thread is created here but not started; getThumbnail starts it when the first
		// request arrives.
		workerThread = new Thread(worker);
		appContext = context;
		// check whether ThumbnailUtils.createVideoThumbnail is available on this platform
		try {
			// A reflective lookup, so any failure to find the method leaves
			// hasVideoThumbnailSupport false instead of throwing.
			Class.forName("android.media.ThumbnailUtils").getMethod(
					"createVideoThumbnail", String.class, int.class);
			hasVideoThumbnailSupport = true;
		} catch (ClassNotFoundException classnotfoundexception) {
			hasVideoThumbnailSupport = false;
		} catch (NoSuchMethodException nosuchmethodexception) {
			hasVideoThumbnailSupport = false;
		} catch (Exception exception) {
			hasVideoThumbnailSupport = false;
		}
		return;
	}

	private static ThumbnailLoader createInstance() {
		return new ThumbnailLoader(
				JoyBaseApplication.getInstance().getApplicationContext());
	}

	/**
	 * Returns the instance built during class initialization. The constructor is public, however,
	 * and each construction overwrites the static appContext and hasVideoThumbnailSupport.
	 */
	public static ThumbnailLoader getInstance() {
		return instance;
	}

	@SuppressLint({ "NewApi" })
	static Bitmap loadBitmap(MediaStoreFileInfo fileInfo) {
		Bitmap bitmap = null;
		// The id must be the numeric MediaStore row id as a string, because it is parsed with
		// Long.valueOf below.
		if (fileInfo == null || StorageUtils.isEmpty(fileInfo.getId())) {
			return bitmap;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// These options are handed to every decoding step that follows, so a sample size raised in
		// createBitmapFromCursor also applies to the fallback decodes.
		options.inSampleSize = 1;
		// type 0 is an image, anything else is handled as a video
		if (fileInfo.getMediaType() == 0) {
			Cursor thumbnailCursor = MediaStore.Images.Thumbnails
					.queryMiniThumbnail(appContext.getContentResolver(), Long
							.valueOf(fileInfo.getId()).longValue(), MediaStore.Images.Thumbnails.MINI_KIND, projection);
			bitmap = createBitmapFromCursor(thumbnailCursor, options);
			// First fallback: MediaStore's own mini thumbnail for the id; if that is null, the
			// original file is decoded. Any Exception or Error, such as running out of memory,
			// yields null.
			if (bitmap == null) {
				try {
					Bitmap tempBitmap = MediaStore.Images.Thumbnails
							.getThumbnail(appContext.getContentResolver(), Long
									.valueOf(fileInfo.getId()).longValue(), MediaStore.Images.Thumbnails.MINI_KIND,
									options);
					bitmap = tempBitmap == null ? BitmapUtils
							.decodeFileSafely(fileInfo.getPath(), options)
							: tempBitmap;
				} catch (Exception exception1) {
					bitmap = null;
				} catch (Error error) {
					bitmap = null;
				}
			}
			// Orientation is read from the original file and applied to whichever source produced
			// the bitmap. Video results are not rotated.
			int rotate = BitmapUtils.getImageRotation(appContext,
					fileInfo.getPath());
			bitmap = BitmapUtils.rotateBitmap(bitmap, rotate);
		} else {
			// Video thumbnail rows are found by VIDEO_ID, with the same projection as images.
			Cursor thumbnailCursor = appContext.getContentResolver().query(
					android.provider.MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
					projection, MediaStore.Video.Thumbnails.VIDEO_ID + "=?", new String[] { fileInfo.getId() },
					null);
			bitmap = createBitmapFromCursor(thumbnailCursor, options);
			if (bitmap == null) {
				try {
					Bitmap tempBitmap = MediaStore.Video.Thumbnails
							.getThumbnail(appContext.getContentResolver(), Long
									.valueOf(fileInfo.getId()).longValue(), MediaStore.Video.Thumbnails.MINI_KIND,
									options);
					// Last resort: a frame decoded from the video file itself, at MICRO_KIND size.
					// It is used only when the platform method was found.
					if (tempBitmap == null && hasVideoThumbnailSupport) {
						tempBitmap = ThumbnailUtils.createVideoThumbnail(
								fileInfo.getPath(),
								android.provider.MediaStore.Video.Thumbnails.MICRO_KIND);
					}
					bitmap = tempBitmap;
				} catch (Exception exception) {
					bitmap = null;
				} catch (Error error) {
					bitmap = null;
				}
			}
		}
		return bitmap;
	}

	private static Bitmap createBitmapFromCursor(Cursor cursor,
			BitmapFactory.Options options) {
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					// Columns are read by position, so their order must match projection: path,
					// width, height.
					String filename = cursor.getString(0);
					int width = cursor.getInt(1);
					int height = cursor.getInt(2);
					// Example: 1024x768 gives vec 768; 384 > 96 gives sample 2, then 192 > 96
					// gives sample 4; 96 > 96 stops. The decode is 256x192.
					int vec = width;
					if (vec > height) {
						vec = height;
					}
					// halve the sample size until the shorter side is no more than about 192px
					while (vec / 2 > 96) {
						vec /= 2;
						options.inSampleSize *= 2;
					}
					Bitmap bitmap = BitmapUtils.decodeFileSafely(filename,
							options);
					return bitmap;
				} else {
					return null;
				}
			} finally {
				// The cursor is closed on every path, even if decoding throws.
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Must be called on the thread that owns callback's views. Results arrive later on the main
	 * handler, and a null return means either no cached bitmap or an unusable fileInfo.
	 */
	public synchronized Drawable getThumbnail(MediaStoreFileInfo fileInfo, LoadCallback callback) {
		
		try {
			 
			// A null fileInfo throws inside the try, and the catch turns that into a null return
			// without queuing anything.
			if (StorageUtils.isEmpty(fileInfo.getPath()))
			{ return null; }
		} catch (Throwable throwable) {
			return null;
		}
		String path = fileInfo.getPath();
		if (cache.containsKey(path)) {
			CachedBitmapRef ref = cache.get(path);
			if (ref != null) {
				if (ref.getBitmap() != null) {
					BitmapDrawable bitmapdrawable = new BitmapDrawable(
							appContext.getResources(), ref.getBitmap());
					return bitmapdrawable;
				}
				// Entries whose reference or bitmap is gone are removed, so the file is loaded
				// again below.
				cache.remove(path);
			} else {
				cache.remove(path);
			}
		}
		// not cached: queue the request and make sure the worker thread is running
		if (callback != null) {
			LoadRequest request = new LoadRequest(this);
			request.fileInfo = fileInfo;
			request.callback = callback;
			pendingRequests.add(request);
			java.lang.Thread.State state = java.lang.Thread.State.TERMINATED;
			try {
				state = workerThread.getState();
			} catch (Exception exception) {
				state = java.lang.Thread.State.TERMINATED;
			}
			// NEW means the first request ever. TERMINATED means the last worker emptied the queue
			// and exited, and a Thread cannot be restarted, so a new one is made around the same
			// LoadWorker. Any other state leaves the request for the thread that is still running.
			if (state == java.lang.Thread.State.NEW) {
				workerThread.start();
			} else if (state == java.lang.Thread.State.TERMINATED) {
				workerThread = new Thread(worker);
				workerThread.start();
			}
		}
		return null;
	}

	/**
	 * Static because loadBitmap and the delivery tasks are static-context users; it is set by each
	 * constructor.
	 */
	static Context appContext = null;

	/**
	 * Column order is relied on by createBitmapFromCursor: index 0 path, 1 width, 2 height.
	 */
	public static final String projection[] = { "_data", "width", "height" };

	private static boolean hasVideoThumbnailSupport;

	/**
	 * Built during class initialization through JoyBaseApplication.getInstance(), so the
	 * application object must exist before this class is first used.
	 */
	private static final ThumbnailLoader instance = createInstance();

	/**
	 * Keyed by file path. Values are weak bitmap references, or references to null after a failed
	 * load.
	 */
	final HashMap<String, CachedBitmapRef> cache;

	/**
	 * Read and written only while holding this loader's monitor, by getThumbnail and by
	 * LoadWorker.
	 */
	final ArrayList<LoadRequest> pendingRequests;

	/**
	 * The same Runnable is reused each time a new worker thread is created.
	 */
	private LoadWorker worker;

	private Thread workerThread;

}
