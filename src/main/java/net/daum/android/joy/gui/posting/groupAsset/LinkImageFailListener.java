/*
 * Substitutes the default link drawable into a grid item when a link preview image fails to load.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.utils.ImageLoaderHelper;

class LinkImageFailListener extends SimpleImageLoadingListener {
	final AssetItemView itemView;
	final Asset asset;

	LinkImageFailListener(AssetItemView assetItemView, Asset asset) {
		this.itemView = assetItemView;
		this.asset = asset;
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Clearing the URL on the shared Asset makes a later bindContent for this asset take the
		// default-drawable branch instead of loading the failing URL again.
		asset.link.imageUrl = null;
		// The drawable goes to the item's linkImageView, not to the view argument.
		ImageLoaderHelper.displayResource(R.drawable.keep_img_link_default, itemView.linkImageView);
	}
}
