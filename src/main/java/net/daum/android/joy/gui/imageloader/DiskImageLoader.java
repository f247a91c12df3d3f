package net.daum.android.joy.gui.imageloader;

import com.nostra13.universalimageloader.core.g;

/**
 * Lazy singleton. It uses double-checked locking on the shared g.class lock with a volatile field.
 */
public class DiskImageLoader extends g {

    private static volatile DiskImageLoader instance = null;

    public static DiskImageLoader getInstance() {
        if (instance == null) {
            synchronized (g.class) {
                if (instance == null) {
                    instance = new DiskImageLoader();
                }
            }
        }
        return instance;
    }
}
