/*
 * Builds timestamped paths for new image and audio files and turns file and content URIs into file
 * paths. When a content URI has no readable path, it copies the data into a given file. It also
 * checks whether files exist and deletes them. getFilePath and createFileName share the class
 * lock, so photo path creation is serialized. Names use the yyyyMMddHHmmssSSS pattern, 17 digits
 * down to the millisecond.
 */
package net.daum.android.air.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

import net.daum.android.joy.utils.DirectoryUtil;

/**
 * 미디어 입출력에 대한 유틸함수
 */
public class MediaFileUtils {
    // 난수생성을 위한 변수 선언
    public static Random random = new Random(SystemClock.uptimeMillis());
    
    public static String uriToPath(String uri) {
        Uri u = Uri.parse(uri);
        return u.getPath();
    }
    
    
    /**
     * 이미지 파일경로(.jpg) 생성
     */
    public static String newImagePath() {
        return getFilePath(null);
    }
    
    /**
     * 현재시각에 따른 년월일시분초밀리초로 파일명을 만들어 사진 디렉토리 경로에 붙임<br>
     * 예) 20110322131422293.(extension)
     * @return 디렉토리 경로 + 년월일시분초밀리초 + (확장자)
     */
    public synchronized static String getFilePath(String extension) {
    	// Creates the whole directory tree if it is missing. It prefers the canonical path plus a
    	// trailing slash and falls back to the constant as written if that lookup throws.
    	File photoDir = new File(DirectoryUtil.PHOTO_DIR);
    	if(null != photoDir && !photoDir.exists()) { photoDir.mkdirs(); }
    	
        String path = DirectoryUtil.PHOTO_DIR;
        try {
            if(null != photoDir) { path = photoDir.getCanonicalPath() +  "/"; }
        } catch(IOException e) { }
        
        return path + createFileName(extension);
    }
    
    public static String createTimestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(
                Calendar.getInstance().getTime());
    }
    
    /**
     * A null or empty extension defaults to jpg, and "png" gives a name ending in .png. The dot is
     * added here, so the extension is passed without one.
     */
    public synchronized static String createFileName(String extension) {
        if (StorageUtils.isEmpty(extension)) {
            return createTimestamp() + ".jpg";
        } else {
            return createTimestamp() + "." + extension;
        }
    }
    
    /**
     * 녹음 파일(.m4a) 경로 생성
     */
    public static String newAudioFilePath() {
        File audioDir = new File(DirectoryUtil.AUDIO_DIR);
        // mkdir creates only the last directory level. The constant is joined to the name
        // directly, with no separator added.
        if(null != audioDir && !audioDir.exists()) { audioDir.mkdir(); }
        return DirectoryUtil.AUDIO_DIR + createTimestamp() + ".m4a";
    }
    
    public static boolean fileExists(String filepath) {
        File f = new File(filepath);
        // new File(null) throws NullPointerException, which is why copyUriToPath wraps this call.
        return f != null && f.exists();
    }
    
    
    /**
     * With no destination, a content URI whose MediaStore path is missing yields null instead of a
     * copy.
     */
    public static String getPathFromUri(Context ctx, Uri uri) {
        return copyUriToPath(ctx, uri, null);
    }
    
    public static String copyUriToPath(Context ctx, Uri uri, String dstPath) {
        String origPath = null;
        if(uri.toString().startsWith("content:")) { 
            Cursor cursor = null;
            try {
                String[] projection = { MediaStore.Images.Media.DATA };  // projects 배열에 넣어서 커서로 DB 쿼리를 하고,
                // A null cursor or an empty result leaves origPath null.
                cursor = ctx.getContentResolver().query(uri, projection, null, null, null);
                
                if(null != cursor && cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);  
                    origPath = cursor.getString(column_index); // 실제 이미지 저장된 경로    
                }            
            } catch(Exception e) { }
            finally {            
                if(null != cursor) { cursor.close(); }
            }

            boolean exists = false;
            // A null origPath makes fileExists throw. That is caught here, so it counts as
            // missing.
            try { exists = fileExists(origPath); } catch(Exception e) { } catch(Error e) { }

            if(!exists) {
            	FileOutputStream out = null;
            	FileInputStream inputStream = null;
            	ParcelFileDescriptor pfd = null;

                try {
	                pfd = ctx.getContentResolver().openFileDescriptor(uri, "r");
					// Copies only when the descriptor opened, a destination was given and external
					// storage is mounted.
					if (null != pfd &&
	                		null != dstPath &&
	                		StorageUtils.isExternalStorageMounted()) {
						inputStream = new FileInputStream(pfd.getFileDescriptor());

		                out = new FileOutputStream(dstPath);
		                // Streams in 8 KB chunks until read returns -1. origPath switches to
		                // dstPath only after the whole copy and flush.
		                byte[] buf = new byte[8*1024];
		                int data = 0;
		                while ((data = inputStream.read(buf)) != -1) {
		                    out.write(buf, 0, data);
		                }
		                out.flush();
						origPath = dstPath;
					} else {
						// 복사할 수 없으면 경로 없음
						origPath = null;
					}
                } catch(Exception e) { }
                finally {
                	// Each stream is closed on its own, so one failing close does not skip the
                	// others.
                	if(null != out) { try { out.close(); } catch(IOException e) { } }
                	if(null != inputStream) { try { inputStream.close(); } catch(IOException e) { } }
                	if(null != pfd) { try { pfd.close(); } catch(IOException e) { } }
                }
            }
        }
        else if (uri.toString().startsWith("file:")) {
            origPath = uriToPath(uri.toString());
        }
        return origPath;
    }



    /**
     * True only when a non-empty path named an existing file and the delete succeeded. Null, empty
     * or missing paths give false.
     */
    public static boolean deleteFile(String pszFileName) {
        boolean bRet = false;
        if (StorageUtils.isEmpty(pszFileName) == false) {
            File file = new File(pszFileName);
            if (file != null && file.exists()) {
                bRet = file.delete();
            }
        }
        return bRet;
    }
    
}
