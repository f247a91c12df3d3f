/*
 * Receives thumbnail results for one ImageView and shows the drawable, or the fail image when
 * loading produced none.
 */
package net.daum.android.joy.gui.posting.write;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.multimedia.mediastore.LoadCallback;
import net.daum.android.joy.gui.multimedia.mediastore.MediaStoreFileInfo;

import org.apache.commons.lang.StringUtils;

class ThumbnailCallback implements LoadCallback {

	ThumbnailCallback(final PostingMediaFragment f, final ImageView v) {
		fragment = f;
		view = v;
	}

	@Override
	public boolean isStillWanted(final MediaStoreFileInfo info) {
		// A result counts as wanted whenever its info is present with a non-blank file path; the
		// view's current content is not checked.
		return info != null && StringUtils.isNotBlank(info.getFilepath());
	}

	@Override
	public void onThumbnailLoaded(final MediaStoreFileInfo info, final Drawable d) {
		if (isStillWanted(info)) {
			if (d == null) {
				view.setImageResource(R.drawable.common_img_photo_fail);
			} else {
				view.setImageDrawable(d);
			}
		}
	}

	private final PostingMediaFragment fragment;
	private final ImageView view;
}
