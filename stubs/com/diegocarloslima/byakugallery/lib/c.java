// Stands in for com.diegocarloslima.byakugallery.lib.c, the obfuscated ByakuGallery TileBitmapDrawable (not served): a(imageView, listener) gives the task that decodes a picture file, scaled down to fit 2048 pixels, into the view.
package com.diegocarloslima.byakugallery.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;

public final class c {

    private static final int MAX_SIZE = 2048;

    private c() {
    }

    /** The returned task is executed with the picture's file path. */
    public static AsyncTask<Object, Void, Bitmap> a(final ImageView imageView, final h listener) {
        return new AsyncTask<Object, Void, Bitmap>() {
            private Exception error;

            @Override
            protected Bitmap doInBackground(Object... paths) {
                try {
                    String path = String.valueOf(paths[0]);
                    // Unlike ByakuGallery's TileBitmapDrawable, which draws large pictures in
                    // tiles, this stub decodes one whole bitmap and doubles the sample size until
                    // both sides fit 2048; a 5000×3000 file tries 1, 2 and 4 and loads at
                    // 1250×750.
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, bounds);
                    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                        throw new IOException("cannot decode " + path);
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    while (bounds.outWidth / options.inSampleSize > MAX_SIZE || bounds.outHeight / options.inSampleSize > MAX_SIZE) {
                        options.inSampleSize *= 2;
                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                    if (bitmap == null) {
                        throw new IOException("cannot decode " + path);
                    }
                    return bitmap;
                } catch (Exception e) {
                    error = e;
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap == null) {
                    if (listener != null) {
                        listener.a(error);
                    }
                    return;
                }
                imageView.setImageBitmap(bitmap);
                if (listener != null) {
                    listener.a();
                }
            }

            @Override
            protected void onCancelled() {
                if (listener != null) {
                    listener.b();
                }
            }
        };
    }
}
