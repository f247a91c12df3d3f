/*
 * Receives thumbnail results from the loader and tells it whether a queued request is still
 * needed.
 */
package net.daum.android.joy.gui.multimedia.mediastore;

import android.graphics.drawable.Drawable;

public interface LoadCallback {

    public abstract boolean isStillWanted(MediaStoreFileInfo fileInfo);

    public abstract void onThumbnailLoaded(MediaStoreFileInfo fileInfo, Drawable drawable);
}
