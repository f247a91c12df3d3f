/*
 * Lazily created single PreviewImageLoader, built on the first getInstance call.
 */
package net.daum.android.joy.gui.imageloader;

import com.nostra13.universalimageloader.core.ImageLoader;

public class PreviewImageLoader extends ImageLoader {

    private static volatile PreviewImageLoader instance = null;

    public static PreviewImageLoader getInstance() {
        if (instance == null) {
            // The monitor is ImageLoader.class, the same one the sibling loaders use. The volatile
            // field makes the published instance visible to other threads.
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new PreviewImageLoader();
                }
            }
        }
        return instance;
    }
}
