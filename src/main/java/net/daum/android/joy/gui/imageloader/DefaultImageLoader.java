/*
 * Lazily created single DefaultImageLoader, which ImagePagerAdapter uses for paths that are not
 * http URLs.
 */
package net.daum.android.joy.gui.imageloader;

import com.nostra13.universalimageloader.core.ImageLoader;

public class DefaultImageLoader extends ImageLoader {

    private static volatile DefaultImageLoader instance = null;

    public static DefaultImageLoader getInstance() {
        // The unlocked check skips the lock once the instance exists. The second check under the
        // lock stops two threads from both constructing it.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new DefaultImageLoader();
                }
            }
        }
        return instance;
    }
}
