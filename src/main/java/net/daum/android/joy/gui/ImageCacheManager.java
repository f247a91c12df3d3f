/*
 * Configures seven image loader singletons, which share two size-bounded LRU disk caches created
 * in the constructor. The constructor makes a common cache and a separate profile cache under the
 * app cache directory. init then builds one configuration per loader through buildLoader, which
 * applies the common cache, the given display options, a single-thread pool on old platforms and
 * optional debug logs. Disk cache setup must finish before init, because a failed cache turns off
 * cacheOnDisk, and that flag is read while the display options are built.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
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

public class ImageCacheManager {
	private final Context context;
	/**
	 * Used by every loader's options except the sampled one; becomes false if either disk cache
	 * fails to open.
	 */
	private boolean cacheOnDisk = true;
	private LruDiskCache commonImageCache;
    private LruDiskCache profileImageCache;
	
	public ImageCacheManager(Context context) {
		this.context = context;
		File cacheDir =  getImageCacheDir(context, "common-images");
		
		// 50 * 1024 * 1024 = 52,428,800 bytes for the common cache; the profile cache below gets 8
		// * 1024 * 1024 = 8,388,608.
		commonImageCache = createDiskCache(cacheDir, 50 * 1024 * 1024);
		
		File profileImageCacheDir =  getImageCacheDir(context, "profile-images");
		profileImageCache = createDiskCache(profileImageCacheDir, 8 * 1024 * 1024);
	}
	
	private static File getImageCacheDir(Context context, String cacheDirName) {
		File cachedir = StorageUtils.getCacheDirectory(context);
		File cacheDir = new File(cachedir, cacheDirName);
        if (!cacheDir.exists()) {
            // If the subdirectory cannot be created, the plain cache directory is returned
            // instead. If this happens for both names, the two caches share one directory.
            if (!cacheDir.mkdir())  {
            	cacheDir = cachedir;
            }
        }
        return cacheDir;
	}
	
	private LruDiskCache createDiskCache(File cacheDir, int maxByteSize) {
		LruDiskCache imageCache = null;
		try {
			imageCache = new LruDiskCache(cacheDir, 
					DefaultConfigurationFactory.createFileNameGenerator(), maxByteSize);
					imageCache.getDirectory();
		} catch (Exception e) {
			cacheOnDisk = false;
			MobileReportLibrary.getInstance().sendCrashReport(e);
			JoyBaseApplication.trackError("이미지 로더 디스크 캐시 초기화", "Fail", e, null);
			imageCache = null;
		}
		return imageCache;
	}
	
	/**
	 * Call after construction; header turns on debug logging for every loader and for the
	 * SubsampleBitmapProcessor decoders.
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
	
	private ImageLoaderConfiguration.Builder buildLoader(boolean header,
			DisplayImageOptions options) {
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context)
        .diskCache(commonImageCache)
        .defaultDisplayImageOptions(options);
		// Below Honeycomb MR2, each loader gets a thread pool of one.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
			builder.threadPoolSize(1);
		}
		if (header) {
			builder.writeDebugLogs();
		}
		return builder;
	}
	
	private void initDefault(boolean header) {
		 ImageLoaderConfiguration config = buildLoader(
		     header, new DisplayImageOptions.Builder()
		    .cacheOnDisk(cacheOnDisk) // Discs Caching
		    .cacheInMemory(true)
		    .build()
		 )
		 .build(); 
		 ImageLoader.getInstance().init(config);
	 }
	 
	 /**
	  * Profile images show thumb_default_01 on failure and are drawn through
	  * RoundedBitmapDisplayer. The later diskCache call replaces the common cache set by
	  * buildLoader with the smaller profile cache.
	  */
	 private void initProfile(boolean header) {
		 ImageLoaderConfiguration config = buildLoader(
				 header, new DisplayImageOptions.Builder()
				 .cacheOnDisk(cacheOnDisk) // Discs Caching
				 .cacheInMemory(true)
				 .showImageOnFail(R.drawable.thumb_default_01)
				 .displayer(new RoundedBitmapDisplayer())
				 .build()
		 )
		 .diskCache(profileImageCache)
		 .build();
		 CacheImageLoader.getInstance().init(config);
	 }

	 /**
	  * Configures AvatarImageLoader with ImageScaleType.NONE and no memory cache, so
	  * SubsampleBitmapProcessor downsamples only to fit the max texture size.
	  */
	 private void initTimeline(boolean header) {
		 ImageLoaderConfiguration config = buildLoader(
		     header, new DisplayImageOptions.Builder()
		    .imageScaleType(ImageScaleType.NONE)
		    .cacheOnDisk(cacheOnDisk)
		    .showImageOnFail(R.drawable.timeline_thumb_fail)
		    .build()
		 )
		 .imageDecoder(new SubsampleBitmapProcessor(header))
		 .build();
		 AvatarImageLoader.getInstance().init(config);
	 }
	 
	 /**
	  * RGB_565 uses two bytes per pixel instead of ARGB_8888's four. NetworkOnlyBitmapDisplayer
	  * receives 150, so only network-loaded images fade in.
	  */
	 private void initThumbnail(boolean header) {
		 ImageLoaderConfiguration config = buildLoader(
		     header, new DisplayImageOptions.Builder()
		    .cacheOnDisk(cacheOnDisk) // Discs Caching
		    .bitmapConfig(Bitmap.Config.RGB_565)
		    .displayer(new NetworkOnlyBitmapDisplayer(150)) 
		    .build()
		 )
		 .build(); 
		 PreviewImageLoader.getInstance().init(config);
	 } 
	 
	 /**
	  * Same scaling and decoder as initTimeline, plus RGB_565, memory caching and a 60 ms delay
	  * before each load.
	  */
	 private void initTimelineSmall(boolean header) {
		 ImageLoaderConfiguration config = buildLoader(
		     header, new DisplayImageOptions.Builder()
		    .imageScaleType(ImageScaleType.NONE) 
		    .cacheOnDisk(cacheOnDisk)
		    .bitmapConfig(Bitmap.Config.RGB_565)
		    .cacheInMemory(true)
		    .showImageOnFail(R.drawable.timeline_thumb_fail)
		    .delayBeforeLoading(60)
		    .build()
		 ).imageDecoder(new SubsampleBitmapProcessor(header))
		 .build();
		 DiskImageLoader.getInstance().init(config);
	 }
	 
	 /**
	  * Applies EXIF orientation and decodes through SubsampleBitmapProcessor with the library's
	  * default scale type.
	  */
	 private void initFullSize(boolean header) {
		 ImageLoaderConfiguration config = buildLoader(
		     header, new DisplayImageOptions.Builder()
		    .cacheOnDisk(cacheOnDisk) 
		    .cacheInMemory(true) 
		    .considerExifParams(true) 
		    .build()
		 )
		 .imageDecoder(new SubsampleBitmapProcessor(header))
		 .build();
		 ThumbnailImageLoader.getInstance().init(config);
	 }
	 
	 /**
	  * Never writes to disk, whatever cacheOnDisk holds. It samples down by an integer factor
	  * toward the target view size.
	  */
	 private void initSampled(boolean header) {
		 ImageLoaderConfiguration config = buildLoader(header, 
				 new DisplayImageOptions.Builder()
				 .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				 .cacheOnDisk(false) // Discs Caching
				 .cacheInMemory(true)
				 .considerExifParams(true)
				 .build()
		 ).imageDecoder(new SubsampleBitmapProcessor(header))
		 .build(); 
		 DefaultImageLoader.getInstance().init(config);
	 }
}
