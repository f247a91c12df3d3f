package net.daum.android.joy.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws bitmaps with rounded corners.
 */
public class RoundedBitmapUtils {

    private RoundedBitmapUtils() {
    }

    /**
     * A new width x height bitmap with the src part of the bitmap drawn into dst, clipped to a
     * rounded rectangle of the given corner radius (a circle when dst is square and the radius is
     * half its side).
     */
    public static Bitmap drawRoundedBitmap(Bitmap bitmap, int radius, Rect src, Rect dst, int width, int height) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawRoundRect(new RectF(dst), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }
}
