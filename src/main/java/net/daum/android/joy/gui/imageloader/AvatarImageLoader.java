package net.daum.android.joy.gui.imageloader;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Lazy singleton. The lock on ImageLoader.class is shared with the other loaders, so their first creations
 * serialise.
 */
public class AvatarImageLoader extends ImageLoader {

    private static volatile AvatarImageLoader instance = null;

    public static AvatarImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new AvatarImageLoader();
                }
            }
        }
        return instance;
    }
}
