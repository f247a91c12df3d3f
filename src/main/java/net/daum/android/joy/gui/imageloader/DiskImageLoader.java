package net.daum.android.joy.gui.imageloader;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Lazy singleton. It uses double-checked locking on the shared ImageLoader.class lock with a volatile field.
 */
public class DiskImageLoader extends ImageLoader {

    private static volatile DiskImageLoader instance = null;

    public static DiskImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new DiskImageLoader();
                }
            }
        }
        return instance;
    }
}
