/*
 * Pairs a file with the callback waiting for its thumbnail while the request sits in the loader's
 * queue.
 */
package net.daum.android.joy.gui.multimedia.mediastore;

final class LoadRequest {

     LoadRequest(ThumbnailLoader loader) {
        
        this.loader = loader;
    }
    final ThumbnailLoader loader;
    public MediaStoreFileInfo fileInfo;
    public LoadCallback callback;
}
