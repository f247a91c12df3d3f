/*
 * Lazily created single ThumbnailImageLoader, which ImagePagerAdapter picks for http URLs.
 */
package net.daum.android.joy.gui.imageloader;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ThumbnailImageLoader extends ImageLoader {

    private static volatile ThumbnailImageLoader instance = null;

    public static ThumbnailImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                // Created only under the lock after a second null check, so concurrent first calls
                // still get one instance.
                if (instance == null) {
                    instance = new ThumbnailImageLoader();
                }
            }
        }
        return instance;
    }
}
