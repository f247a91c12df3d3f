/*
 * Translates the image loader's callbacks into the loading status stored on the owning
 * MultipleImageView, and logs each event. A load that starts sets onLoading, one that completes
 * sets onImage, and one that fails or is cancelled sets noImage. The view can then read
 * loadingStatus to decide what to draw.
 */
package net.daum.android.joy.gui.posting.detail;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class LoadingStatusListener implements ImageLoadingListener
{
	/**
	 * View whose loadingStatus field each callback overwrites; fixed at construction.
	 */
	final MultipleImageView view;

	LoadingStatusListener(MultipleImageView multipleImageView)
	{
		this.view = multipleImageView;
	}

	@Override
	public void onLoadingStarted(String s, View view)
	{
		MultipleImageView.logger.debug("onLoadingStarted : {}", s);
		this.view.loadingStatus = MultipleImageView$LoadingStatus.onLoading;
	}

	@Override
	public void onLoadingFailed(String s, View view, FailReason failReason)
	{
		MultipleImageView.logger.debug("onLoadingFailed : url = {}, failReasonType = {}", s, failReason.getType());
		this.view.loadingStatus = MultipleImageView$LoadingStatus.noImage;
	}

	@Override
	public void onLoadingComplete(String s, View view, Bitmap bitmap)
	{
		MultipleImageView.logger.debug("onLoadingComplete : {}", s);
		this.view.loadingStatus = MultipleImageView$LoadingStatus.onImage;
	}

	@Override
	public void onLoadingCancelled(String s, View view)
	{
		MultipleImageView.logger.debug("onLoadingCancelled");
		this.view.loadingStatus = MultipleImageView$LoadingStatus.noImage;
	}
}
