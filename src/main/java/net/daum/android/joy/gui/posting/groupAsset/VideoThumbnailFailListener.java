/*
 * Marks a video grid tile as failed when its thumbnail cannot be loaded.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import net.daum.android.joy.R;

class VideoThumbnailFailListener extends SimpleImageLoadingListener {
	final AssetItemView itemView;

	VideoThumbnailFailListener(AssetItemView assetItemView) {
		this.itemView = assetItemView;
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// The failure colour shows through the tile once the bitmap is cleared on the next line.
		itemView.mediaContainer.setBackgroundColor(itemView.getResources().getColor(R.color.group_asset_video_fail));
		itemView.photoView.setImageBitmap(null);
		// Clearing the URL tag stored under ImageViewUrlTag leaves the image view without the
		// failed URL.
		itemView.photoView.setTag(R.id.ImageViewUrlTag, null);
	}
}
