package net.daum.android.joy.gui.imageloader;

import com.nostra13.universalimageloader.core.g;

/**
 * Lazy singleton. Its first creation contends for the same g.class lock as the other loaders.
 */
public class CacheImageLoader extends g {

    private static volatile CacheImageLoader instance = null;

    public static CacheImageLoader getInstance() {
        if (instance == null) {
            synchronized (g.class) {
                if (instance == null) {
                    instance = new CacheImageLoader();
                }
            }
        }
        return instance;
    }
}
