package net.daum.android.joy.gui.imageloader;

import com.nostra13.universalimageloader.core.g;

/**
 * Lazy singleton using double-checked locking. volatile makes the instance visible to readers that
 * skip the lock.
 */
public class ThumbnailImageLoader extends g {

    private static volatile ThumbnailImageLoader instance = null;

    public static ThumbnailImageLoader getInstance() {
        if (instance == null) {
            synchronized (g.class) {
                if (instance == null) {
                    instance = new ThumbnailImageLoader();
                }
            }
        }
        return instance;
    }
}
