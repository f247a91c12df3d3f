/*
 * Renders one asset in a storage grid, as either a square media tile (photo, video, voice) or a
 * detail row (link, location). setAssets stores the asset and, only when it differs from the one
 * last bound, runs updateLayout to toggle containers and icons and then bindContent to fill images
 * and text. onMeasure reads the same current asset, so a tile becomes square only once setAssets
 * has run. Click and long-click listeners receive this view and read currentAsset and context from
 * it, and the image failure listeners write back into its child views.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.PostingSummaryFormatter;
import net.daum.android.joy.gui.imageloader.DiskImageLoader;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.model.AssetType;
import net.daum.android.joy.facade.AssetRepository;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.DateTextUtils;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.ThumbnailUtils;

public class AssetItemView extends FrameLayout {
	AssetRepository mediaSource;
	PostingSummaryFormatter locationFormatter;
	ClickGuard mediaHelper;

	ViewGroup mediaContainer, detailContainer;
	ImageView photoView, playIcon, linkImageView, locationIcon;
	TextView writerView, titleView, linkWriterView, dateView;

	List<Asset> allAssets, relatedAssets;
	Asset currentAsset;
	/**
	 * Types that count as media: they get the square image tile, and every other type gets the
	 * detail row.
	 */
	private final List<AssetType> mediaTypes = Arrays.asList(AssetType.PHOTO,
			AssetType.VIDEO, AssetType.VOICE);
	Context context;

	public AssetItemView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.context = context;
		
		// The listeners keep a reference to this view rather than to an asset, so they always act
		// on whatever asset is bound when the touch happens.
		setOnClickListener(new AssetItemClickListener(this));
		setOnLongClickListener(new AssetItemLongClickListener(this));
	}

	// media items are measured square
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Passing the width spec as the height spec makes height follow width, e.g. a 222px-wide
		// cell measures 222px tall.
		if (isMediaAsset()) {
			super.onMeasure(widthMeasureSpec, widthMeasureSpec);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	private boolean isMediaAsset() {
		// Before any asset is set this is false, so the view measures normally.
		return currentAsset != null && mediaTypes.contains(currentAsset.type);
	}

	public void setAssets(List<Asset> allAssets, List<Asset> relatedAssets, Asset currentAsset) {
		this.allAssets = allAssets;
		this.relatedAssets = relatedAssets;
		this.currentAsset = currentAsset;

		// The tag is compared by reference, so binding the same Asset instance again skips both
		// relayout and rebinding, while a different instance always rebinds.
		if (getTag() != currentAsset) {
			setTag(currentAsset);
			updateLayout(currentAsset);
			bindContent(currentAsset);
		}
	}

	private void updateLayout(Asset asset) {
		if (isMediaAsset()) {
			mediaContainer.setVisibility(View.VISIBLE);
			detailContainer.setVisibility(View.GONE);

			if (asset.type == AssetType.VOICE) {
				// The cast requires the view's context to be a ContextThemeWrapper, such as an
				// Activity; any other context throws ClassCastException.
				int assetVoiceColor = ResourceUtils.getThemeColor((ContextThemeWrapper) context, R.attr.basic_text_color);
				mediaContainer.setBackgroundColor(assetVoiceColor);
				photoView.setVisibility(View.GONE);
			} else {
				mediaContainer.setBackgroundColor(Color.TRANSPARENT);
				photoView.setVisibility(View.VISIBLE);
			}

			// Video and voice share playIcon and differ only in its drawable; photos hide it.
			if (asset.type == AssetType.VIDEO) {
				playIcon.setVisibility(View.VISIBLE);
				playIcon.setImageResource(R.drawable.keep_ico_play);
			} else if (asset.type == AssetType.VOICE) {
				playIcon.setVisibility(View.VISIBLE);
				playIcon.setImageResource(R.drawable.keep_ico_voice);
			} else {
				playIcon.setVisibility(View.GONE);
			}
		} else {
			mediaContainer.setVisibility(View.GONE);
			detailContainer.setVisibility(View.VISIBLE);

			// Link and location both use the detail row, and only location shows the pin icon.
			if (asset.type == AssetType.LOCATION) {
				locationIcon.setVisibility(View.VISIBLE);
			} else {
				locationIcon.setVisibility(View.GONE);
			}
		}
	}

	private void bindContent(Asset asset) {
		// Types without a case leave the views as they were; a null type throws, because switching
		// on a null enum fails.
		switch (asset.type) {
		case PHOTO:
			// Photo tiles load a 222x222 thumbnail into the square photo view.
			ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), asset.photo.url, ThumbnailUtils.Size._222x222, photoView);
			writerView.setText(asset.writer.name);
			
			break;
		case VIDEO:
			// If the video thumbnail fails, VideoThumbnailFailListener repaints the tile with a
			// failure colour.
			ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), asset.video.thumbnailUrl, ThumbnailUtils.Size._222x222, photoView, new VideoThumbnailFailListener(this));
			writerView.setText(asset.writer.name);
			
			break;
		case VOICE:
			// Voice has no image: updateLayout already hid photoView and set a theme colour
			// background.
			writerView.setText(asset.writer.name);
			
			break;
		case LINK:
			// With no image URL the default link drawable is shown directly; a failed load reaches
			// the same drawable through LinkImageFailListener.
			if (org.apache.commons.lang.StringUtils.isNotBlank(asset.link.imageUrl)) {
				ImageLoaderHelper.displayImage(asset.link.imageUrl, linkImageView, new LinkImageFailListener(this, asset));
			} else {
				ImageLoaderHelper.displayResource(R.drawable.keep_img_link_default, linkImageView);
			}
			// A blank title falls back to the permanent URL, so the row never shows empty text.
			if (org.apache.commons.lang.StringUtils.isNotBlank(asset.link.title)) {
				titleView.setText(asset.link.title);
			} else {
				titleView.setText(asset.link.permUrl);
			}
			linkWriterView.setText(asset.writer.name);
			dateView.setText(DateTextUtils.getRelativeTimeText(asset.regdttm));
			
			break;
		case LOCATION:
			// The title for a location comes from the formatter's summary of the location.
			titleView.setText(locationFormatter.getLocationSummary(asset.location));
			ImageLoaderHelper.displayImage(asset.location.imageUrl, linkImageView);
			linkWriterView.setText(asset.writer.name);
			dateView.setText(DateTextUtils.getRelativeTimeText(asset.regdttm));
			
			break;
		}
	}
}
