package net.daum.android.joy.gui.imageloader;

import com.nostra13.universalimageloader.core.g;

/**
 * Lazy singleton. The lock on g.class is shared with the other loaders, so their first creations
 * serialise.
 */
public class AvatarImageLoader extends g {

    private static volatile AvatarImageLoader instance = null;

    public static AvatarImageLoader getInstance() {
        if (instance == null) {
            synchronized (g.class) {
                if (instance == null) {
                    instance = new AvatarImageLoader();
                }
            }
        }
        return instance;
    }
}
