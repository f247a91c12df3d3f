/*
 * Callback for a thumbnail load. It puts the result into one ImageView, or a failure image when no
 * thumbnail came back.
 */
package net.daum.android.joy.gui.posting.write;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.apache.commons.lang.StringUtils;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.multimedia.mediastore.LoadCallback;
import net.daum.android.joy.gui.multimedia.mediastore.MediaStoreFileInfo;

class ThumbnailBinder implements LoadCallback {
	final WritePhotoFragment fragment;
	final ImageView imageView;

	ThumbnailBinder(WritePhotoFragment fragment, ImageView imageView) {
		this.fragment = fragment;
		this.imageView = imageView;
	}

	/**
	 * A file counts as wanted only when it is non-null and has a non-blank path.
	 */
	public boolean isStillWanted(MediaStoreFileInfo file) {
		if (file == null) {
			return false;
		}
		return StringUtils.isNotBlank(file.getFilePath());
	}

	public void onThumbnailLoaded(MediaStoreFileInfo file, Drawable thumbnail) {
		// Results for unwanted files are dropped without touching the view.
		if (isStillWanted(file)) {
			if (thumbnail == null) {
				imageView.setImageResource(R.drawable.common_img_photo_fail);
			} else {
				imageView.setImageDrawable(thumbnail);
			}
		}
	}
}
