/*
 * Delivers a loaded thumbnail into one ImageView of a picker row. Because rows are reused, the
 * loader asks isStillWanted before and after loading. A result is applied only while the view's
 * tag is still that same file object; a null drawable shows the failure image.
 */
package net.daum.android.joy.gui.multimedia;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.multimedia.mediastore.LoadCallback;
import net.daum.android.joy.gui.multimedia.mediastore.MediaStoreFileInfo;
import net.daum.android.air.util.StorageUtils;

class ThumbnailViewCallback implements LoadCallback
{
	// the view is reused, so only deliver to it while it still shows this file
	@Override
	public boolean isStillWanted(MediaStoreFileInfo info)
	{
		// The tag check is by object identity, so a different MediaStoreFileInfo instance with the
		// same path counts as no longer wanted. A null or empty path also rejects the request.
		return info != null && !StorageUtils.isEmpty(info.getPath()) && info == imageView.getTag();
	}

	@Override
	public void onThumbnailLoaded(MediaStoreFileInfo info, Drawable drawable)
	{
		// The check is repeated here because this runs later on the main thread, and the row may
		// have been rebound to another file in between.
		if (isStillWanted(info))
		{
			if (drawable == null)
			{
				imageView.setImageResource(R.drawable.common_img_photo_fail);
			}
			else
			{
				imageView.setImageDrawable(drawable);
			}
		}
	}

	ThumbnailViewCallback(MediaStorePickerRow row, ImageView imageView)
	{
		owner = row;
		this.imageView = imageView;
	}

	final MediaStorePickerRow owner;

	final ImageView imageView;
}
