package net.daum.android.joy.utils;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the app keeps its files on external storage, e.g. "/sdcard/Joy/Photo/". Directory paths
 * end with "/".
 */
public class DirectoryUtil {

	public enum SaveFileType {
		PHOTO, VIDEO, VOICE
	}

	private static final String BASE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Joy/";

	/**
	 * Camera captures and saved photos.
	 */
	public static final String PHOTO_DIR = BASE_DIR + "Photo/";

	/**
	 * Voice recordings and saved voice postings.
	 */
	public static final String AUDIO_DIR = BASE_DIR + "Audio/";

	private static final String VIDEO_DIR = BASE_DIR + "Video/";

	/**
	 * The thumbnail disk cache; only the cache may write here.
	 */
	public static String mediaDir = BASE_DIR + "Cache/";

	private DirectoryUtil() {
	}

	/**
	 * Path to save a downloaded file of the given type under, creating its directory. A null or
	 * empty name gives a timestamp name with the type's extension (.jpg, .mp4, .m4a), e.g.
	 * "/sdcard/Joy/Audio/20140322131422293.m4a".
	 */
	public static String getSaveFilePath(SaveFileType type, String fileName) {
		String dir;
		String extension;
		switch (type) {
		case VIDEO:
			dir = VIDEO_DIR;
			extension = ".mp4";
			break;
		case VOICE:
			dir = AUDIO_DIR;
			extension = ".m4a";
			break;
		case PHOTO:
		default:
			dir = PHOTO_DIR;
			extension = ".jpg";
			break;
		}
		new File(dir).mkdirs();

		if (TextUtils.isEmpty(fileName)) {
			fileName = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date()) + extension;
		}
		return dir + fileName;
	}

	/**
	 * True when external storage has more free bytes than size. An unknown size (-1) only needs
	 * the storage to be mounted.
	 */
	public static boolean hasEnoughSpace(long size) {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return false;
		}
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return stat.getAvailableBytes() > size;
	}
}
