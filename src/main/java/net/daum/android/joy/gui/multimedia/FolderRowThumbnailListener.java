/*
 * Receives asynchronously loaded thumbnails for a folder row and draws them only if the row still
 * wants that file.
 */
package net.daum.android.joy.gui.multimedia;

import android.graphics.drawable.Drawable;

import net.daum.android.air.util.StorageUtils;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.multimedia.mediastore.LoadCallback;
import net.daum.android.joy.gui.multimedia.mediastore.MediaStoreFileInfo;

/**
 * Row부분 이미지를 바꿔주는 콜백
 *
 */
class FolderRowThumbnailListener implements LoadCallback {
    final MediaStoreFolderRow row;
    
    FolderRowThumbnailListener(MediaStoreFolderRow row) {
        this.row = row;
    }

    @Override
    public boolean isStillWanted(MediaStoreFileInfo mediaFileInfo) {
        // A row can be rebound to another folder before loading ends. The thumbnail view's tag
        // holds the path the row currently shows, so a result is ignored if its path differs or if
        // its info or path is empty.
        return (mediaFileInfo != null && !StorageUtils.isEmpty(mediaFileInfo.getPath())
                && mediaFileInfo.getPath().equals(row.thumbnailView.getTag()));
    }

    @Override
    public void onThumbnailLoaded(MediaStoreFileInfo mediaFile, Drawable thumbnail) {
        if (isStillWanted(mediaFile)) {
            // A null drawable means loading failed, so the failure image is shown instead.
            if (thumbnail == null) {
            	row.thumbnailView.setImageResource(R.drawable.common_img_photo_fail);
            } else {
            	row.thumbnailView.setImageDrawable(thumbnail);
            }
        }
    }
}
