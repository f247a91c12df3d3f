/*
 * Holds a cached thumbnail bitmap through a weak reference. The garbage collector may clear it
 * once nothing else keeps the bitmap alive. After that getBitmap returns null, and the cache's
 * readers treat such an entry as missing. The overridden methods delegate directly to
 * WeakReference.
 */
package net.daum.android.joy.gui.multimedia.mediastore;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

class CachedBitmapRef extends WeakReference {

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public boolean enqueue() {
        return super.enqueue();
    }

    /**
     * Routed through getBitmap, so both accessors return the same referent, or null once it has
     * been cleared.
     */
    public Object get() {
        return getBitmap();
    }

    public Bitmap getBitmap() {
        return (Bitmap) super.get();
    }

    @Override
    public boolean isEnqueued() {
        return super.isEnqueued();
    }

    public CachedBitmapRef(ThumbnailLoader loader, Bitmap bitmap) {
    	super(bitmap);
        this.loader = loader;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
    final ThumbnailLoader loader;
}
