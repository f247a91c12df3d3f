package net.daum.android.joy.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.imageloader.AvatarImageLoader;
import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.gui.imageloader.DefaultImageLoader;
import net.daum.android.joy.gui.imageloader.DiskImageLoader;
import net.daum.android.joy.gui.imageloader.PreviewImageLoader;
import net.daum.android.joy.gui.imageloader.ThumbnailImageLoader;
import net.daum.android.joy.utils.RoundedBitmapDisplayer;
import net.daum.mf.report.MobileReportLibrary;

/**
 * Builds two disk caches and sets up each image loader singleton from them.
 */
public class ImageCacheManager {
	private final Context context;
	/**
	 * Cleared if creating either disk cache fails. Every loader set up later then skips disk
	 * caching.
	 */
	private boolean cacheOnDisk = true;
	private com.nostra13.universalimageloader.a.a.a.a.h commonImageCache;
    private com.nostra13.universalimageloader.a.a.a.a.h profileImageCache;
	
	public ImageCacheManager(Context context) {
		this.context = context;
		File cacheDir =  getImageCacheDir(context, "common-images");
		
		// 50 * 1024 * 1024 = 52,428,800 bytes.
		commonImageCache = createDiskCache(cacheDir, 50 * 1024 * 1024);
		
		File profileImageCacheDir =  getImageCacheDir(context, "profile-images");
		// 8 * 1024 * 1024 = 8,388,608 bytes.
		profileImageCache = createDiskCache(profileImageCacheDir, 8 * 1024 * 1024);
	}
	
	private static File getImageCacheDir(Context context, String cacheDirName) {
		File cachedir = StorageUtils.getCacheDirectory(context);
		File cacheDir = new File(cachedir, cacheDirName);
        if (!cacheDir.exists()) {
            // If the subfolder cannot be made, images go straight into the base cache folder.
            if (!cacheDir.mkdir())  {
            	cacheDir = cachedir;
            }
        }
        return cacheDir;
	}
	
	/**
	 * On any exception, returns null, reports the error and turns cacheOnDisk off. This has to run
	 * before init, because the init methods read that flag.
	 */
	private com.nostra13.universalimageloader.a.a.a.a.h createDiskCache(File cacheDir, int maxByteSize) {
		com.nostra13.universalimageloader.a.a.a.a.h imageCache = null;
		try {
			imageCache = new com.nostra13.universalimageloader.a.a.a.a.h(cacheDir, 
					com.nostra13.universalimageloader.core.a_2.b(), maxByteSize);
					imageCache.a();
		} catch (Exception e) {
			cacheOnDisk = false;
			MobileReportLibrary.getInstance().sendCrashReport(e);
			JoyBaseApplication.trackError("이미지 로더 디스크 캐시 초기화", "Fail", e, null);
			imageCache = null;
		}
		return imageCache;
	}
	
	/**
	 * Each step sets up a different singleton loader, and loader names don't match step names.
	 * Example: initTimeline sets up AvatarImageLoader and initFullSize sets up
	 * ThumbnailImageLoader.
	 */
	public void init(boolean header) {
        initDefault(header);
        initTimeline(header);
        initThumbnail(header);
        initTimelineSmall(header);
        initProfile(header);
        initFullSize(header);
        initSampled(header);
	}
	
	/**
	 * Every loader starts from commonImageCache. header is also passed to SubsampleBitmapProcessor
	 * as its loggingEnabled flag.
	 */
	private com.nostra13.universalimageloader.core.j buildLoader(boolean header,
			com.nostra13.universalimageloader.core.d_2 options) {
		com.nostra13.universalimageloader.core.j builder = new com.nostra13.universalimageloader.core.j(context)
        .a(commonImageCache)
        .a(options);
		// Only devices below API level 13 take this branch.
		if (Build.VERSION.SDK_INT < 13) {
			builder.a(1);
		}
		if (header) {
			builder.a();
		}
		return builder;
	}
	
	private void initDefault(boolean header) {
		 com.nostra13.universalimageloader.core.h config = buildLoader(
		     header, new com.nostra13.universalimageloader.core.f()
		    .b(cacheOnDisk) // Discs Caching
		    .a(true)
		    .a()
		 )
		 .b(); 
		 com.nostra13.universalimageloader.core.g.a().a(config);
	 }
	 
	 private void initProfile(boolean header) {
		 // Gets profileImageCache after buildLoader's commonImageCache call. That cache is null if
		 // its creation failed.
		 com.nostra13.universalimageloader.core.h config = buildLoader(
				 header, new com.nostra13.universalimageloader.core.f()
				 .b(cacheOnDisk) // Discs Caching
				 .a(true)
				 .b(R.drawable.thumb_default_01)
				 .a(new RoundedBitmapDisplayer())
				 .a()
		 )
		 .a(profileImageCache)
		 .b();
		 CacheImageLoader.getInstance().a(config);
	 }

	 /**
	  * Sets up AvatarImageLoader with subsampling driven by ImageScaleType.NONE.
	  */
	 private void initTimeline(boolean header) {
		 com.nostra13.universalimageloader.core.h config = buildLoader(
		     header, new com.nostra13.universalimageloader.core.f()
		    .a(ImageScaleType.NONE)
		    .b(cacheOnDisk)
		    .b(R.drawable.timeline_thumb_fail)
		    .a()
		 )
		 .a(new SubsampleBitmapProcessor(header))
		 .b();
		 AvatarImageLoader.getInstance().a(config);
	 }
	 
	 /**
	  * Sets up PreviewImageLoader with RGB_565 bitmaps and a 150 pixel displayer that acts only on
	  * network loads.
	  */
	 private void initThumbnail(boolean header) {
		 com.nostra13.universalimageloader.core.h config = buildLoader(
		     header, new com.nostra13.universalimageloader.core.f()
		    .b(cacheOnDisk) // Discs Caching
		    .a(Bitmap.Config.RGB_565)
		    .a(new NetworkOnlyBitmapDisplayer(150)) 
		    .a()
		 )
		 .b(); 
		 PreviewImageLoader.getInstance().a(config);
	 } 
	 
	 /**
	  * Sets up DiskImageLoader with RGB_565 bitmaps and NONE-scale subsampling.
	  */
	 private void initTimelineSmall(boolean header) {
		 com.nostra13.universalimageloader.core.h config = buildLoader(
		     header, new com.nostra13.universalimageloader.core.f()
		    .a(ImageScaleType.NONE) 
		    .b(cacheOnDisk)
		    .a(Bitmap.Config.RGB_565)
		    .a(true)
		    .b(R.drawable.timeline_thumb_fail)
		    .c(60)
		    .a()
		 ).a(new SubsampleBitmapProcessor(header))
		 .b();
		 DiskImageLoader.getInstance().a(config);
	 }
	 
	 /**
	  * Sets up ThumbnailImageLoader with subsampling.
	  */
	 private void initFullSize(boolean header) {
		 com.nostra13.universalimageloader.core.h config = buildLoader(
		     header, new com.nostra13.universalimageloader.core.f()
		    .b(cacheOnDisk) 
		    .a(true) 
		    .c(true) 
		    .a()
		 )
		 .a(new SubsampleBitmapProcessor(header))
		 .b();
		 ThumbnailImageLoader.getInstance().a(config);
	 }
	 
	 private void initSampled(boolean header) {
		 // Passes false rather than cacheOnDisk, so this loader ignores the disk cache fallback
		 // state. It sets up DefaultImageLoader with IN_SAMPLE_INT.
		 com.nostra13.universalimageloader.core.h config = buildLoader(header, 
				 new com.nostra13.universalimageloader.core.f()
				 .a(ImageScaleType.IN_SAMPLE_INT)
				 .b(false) // Discs Caching
				 .a(true)
				 .c(true)
				 .a()
		 ).a(new SubsampleBitmapProcessor(header))
		 .b(); 
		 DefaultImageLoader.getInstance().a(config);
	 }
}
