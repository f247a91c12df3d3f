/*
 * Base page for a single video in the asset viewer. Its fields are filled by the inflating
 * subclass, which then calls loadThumbnail once the views exist and wires playView's click to
 * playVideo. playVideo checks the asset's video state and either reports why playback can't start
 * or hands the streaming URL to VideoLauncher, logging an analytics event in each case.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.daum.android.joy.R;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.model.VideoStatus;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils;
import net.daum.android.joy.utils.ToastUtils;
import net.daum.android.joy.utils.VideoLauncher;

public class AssetVideoLayout extends FrameLayout {
	ImageView thumbnailView;
	ImageView playView;
	/**
	 * Assigned by the subclass before inflation and used to throttle repeated taps on playView.
	 */
	ClickGuard playHelper;
	
	private Context context;
	private Asset asset;

	public AssetVideoLayout(Context context, Asset asset) {
		super(context);

		this.context = context;
		this.asset = asset;
	}

	void loadThumbnail() {
		// Requests a 720-wide thumbnail size (the size's second dimension is zero).
		ImageLoaderHelper.displayThumbnail(asset.video.thumbnailUrl, ThumbnailUtils.Size._720x0, thumbnailView);
	}

	void playVideo() {
		// Runs before any check, so rapid taps are suppressed even when playback fails.
		playHelper.disableTemporarily(playView);
		
		// A processing video is reported first, even if a streaming URL is already present.
		if (asset.video.status == VideoStatus.PROCESSING) {
			ToastUtils.show(context, R.string.video_not_ready_description);

			JoyBaseApplication.trackEvent("저장소 뷰어 " + asset.type, "Click", "비디오 뷰어로 이동 실패(처리중)", null);
		} else if (org.apache.commons.lang.StringUtils.isBlank(asset.video.streamingUrl)) {
			ToastUtils.show(context, R.string.video_loading_fail_description);

			JoyBaseApplication.trackEvent("저장소 뷰어 " + asset.type, "Click", "비디오 뷰어로 이동 실패(기타)", null);
		} else {
			VideoLauncher.play(context, asset.video.streamingUrl);

			JoyBaseApplication.trackEvent("저장소 뷰어 " + asset.type, "Click", "비디오 뷰어로 이동", null);
		}
	}
}
