/*
 * Null-or-empty text check, and a test that the external storage state equals MEDIA_MOUNTED.
 */
package net.daum.android.air.util;

import android.os.Environment;

public class StorageUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }
}
