/*
 * Static helpers that find the rotation stored for an image file, decode a file into a Bitmap, and
 * rotate a Bitmap. getImageRotation returns degrees, the unit rotateBitmap takes, so the two can
 * be chained. Decoding returns null rather than letting memory or other failures escape. Rotation
 * returns the unchanged input when it cannot rotate.
 */
package net.daum.android.air.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.media.ExifInterface;
import android.provider.MediaStore;

import java.io.IOException;

/**
 * 이미지 처리에 관여하는 유틸함수
 */
public class BitmapUtils {
    
    private static final String TAG = BitmapUtils.class.getSimpleName();
    
    private static RectF rectF      = new RectF();
    private static Rect  rect       = new Rect();
    
    private static Paint paint      = new Paint();
    private static Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN); 
    
    /**
     * 이미지의 회전정보를 구해서 각도로서 반환한다.<br>
     * 1. ExifInterface를 생성해서 orientation을 구함<br>
     * 2. 1번 방법으로 orientation 정보가 없는 경우(-1)에는 MediaStore.Images.Media.EXTERNAL_CONTENT_URI을 이용해서 orientation을 구함<br>
     * @param fileUriStr    uri가 아닌 파일패스로 처리됨
     * @return the angle by orientation
     */
    public static int getImageRotation(Context context, String fileUriStr) {
        int degree = 0;
        Cursor cursor = null;
        // -1 is also the default given to getAttributeInt, so it marks both a missing tag and a
        // file ExifInterface could not open.
        int exifOrientation = -1;
        
        // via ExifInterface
        try {
            exifOrientation = new ExifInterface(fileUriStr)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        } catch(IOException e) { }
        
        if(exifOrientation != -1) {
            switch(exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                // Normal, undefined and the mirrored orientations all land here and give 0.
                default:
                    degree = 0;
            }
        }
        // via MediaStore
        else {
            try {
                String[] projection = { MediaStore.Images.ImageColumns.ORIENTATION };
                cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                        MediaStore.Images.ImageColumns.DATA + " = ?", new String[] { fileUriStr }, null);

                // A null cursor makes this throw, and the catch leaves degree at 0. No matching
                // row also gives 0.
                if (cursor.moveToFirst()) {
                    degree = cursor.getInt(0);
                }
            } catch(Exception e) { /*do nothing*/ }
            finally {
                if(null != cursor) { cursor.close(); }
            }
        }
        return degree;
    }
    
    
    /**
     * BitmapFactory returns null when the file can't be decoded. An OutOfMemoryError also yields
     * null here.
     */
    public static Bitmap decodeFile(final String atcPath, BitmapFactory.Options options) {
        Bitmap decodedImg = null;
        try {
            decodedImg = BitmapFactory.decodeFile(atcPath, options);
        } catch(OutOfMemoryError e) { }
        return decodedImg;
    }
    
    
    /**
     * Wraps decodeFile in a catch for any other Exception or Error, so a caller sees null on any
     * failure.
     */
    public static Bitmap decodeFileSafely(final String atcPath, BitmapFactory.Options options) {
        Bitmap decodedImg = null;
        try {
            decodedImg = decodeFile(atcPath, options);
        } catch(Exception e) { } catch(Error e) { }
        return decodedImg;
    }
    
    
    /**
     * 전달된 비트맵을 각도 만큼 회전하여 새로운 비트맵 객체를 반환, 회전 안될 시 입력 비트맵 객체가 반환됨
     * @param input 회전시킬 비트맵 변수
     * @param rotateDegree 회전각
     * @return result 회전된 새로운 비트맵
     */
    public static Bitmap rotateBitmap(Bitmap input, int rotateDegree) {
        if(rotateDegree == 0 || null == input) {
            return input;
        }

        Matrix m = new Matrix();
        // Rotates about the center. createBitmap sizes the result to the rotated bounds, so 90
        // degrees turns a 400x300 bitmap into 300x400.
        m.setRotate(rotateDegree, (float)input.getWidth() / 2, (float)input.getHeight() / 2);
        
        try {            
            Bitmap result = Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), m, true);
            // createBitmap may return the same object, and only a distinct one lets the input be
            // recycled. After a successful rotation the caller's input is recycled and must not be
            // used. On OutOfMemoryError the unrotated input is returned intact.
            if(input != result) {
                input.recycle();
                input = result;
            }
        } catch(OutOfMemoryError e) {
            /*do nothing*/
        }
        return input;
    }
}
