package net.daum.android.joy.gui.imageloader;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Lazy singleton. Its first creation contends for the same ImageLoader.class lock as the other loaders.
 */
public class CacheImageLoader extends ImageLoader {

    private static volatile CacheImageLoader instance = null;

    public static CacheImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new CacheImageLoader();
                }
            }
        }
        return instance;
    }
}
