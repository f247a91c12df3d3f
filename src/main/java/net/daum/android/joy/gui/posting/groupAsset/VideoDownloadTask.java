/*
 * Fetches the posting behind the viewer's current asset with authentication and, depending on the
 * returned video state, starts a download or reports why it can't. finishTask asks the parent's
 * posting service for the card with the current asset's group and card id, and onResult casts the
 * result to Posting before branching. onError shows the generic failure message.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;

import net.daum.android.joy.R;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.VideoStatus;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.utils.ToastUtils;

public class VideoDownloadTask extends AuthenticatedTask {
	final AssetViewerBaseActivity parent;

	protected VideoDownloadTask(AssetViewerBaseActivity assetViewerBaseActivity, Context context) {
		super(context);
		this.parent = assetViewerBaseActivity;
	}

	protected Posting finishTask() {
		return parent.postingService.getPosting(parent.currentAsset.group.id, parent.currentAsset.cardId);
	}

	@Override
	protected void onResult(Object result) {
		handleVideoDownload((Posting) result);
	}
	
	protected void handleVideoDownload(Posting posting) {
		// Both conditions must hold: an available video with a blank URL falls through to the
		// generic failure branch.
		if (posting.video.status == VideoStatus.AVAILABLE && org.apache.commons.lang.StringUtils.isNotBlank(posting.video.streamingUrl)) {
			// The download target is a Posting built from the fetched video and the current asset's
			// group and card id, typed as VIDEO.
			Posting fakeAsset = new Posting();
			fakeAsset.video = posting.video;
			fakeAsset.group = parent.currentAsset.group;
			// Group and card id are read from parent.currentAsset again when the result arrives.
			fakeAsset.id = parent.currentAsset.cardId;
			fakeAsset.type = CardType.VIDEO;

			parent.startDownload(fakeAsset);

			JoyBaseApplication.trackEvent("저장소 뷰어 다운로드 버튼", "Click", "비디오 다운로드", null);
		} else if (posting.video.status == VideoStatus.PROCESSING) {
			ToastUtils.show(parent.getApplicationContext(), R.string.video_not_ready_description);

			JoyBaseApplication.trackEvent("저장소 뷰어 다운로드 버튼", "Click", "비디오 다운로드 실패(처리중)", null);
		} else {
			ToastUtils.show(parent.getApplicationContext(), R.string.video_loading_fail_description);
	
			JoyBaseApplication.trackEvent("저장소 뷰어 다운로드 버튼", "Click", "비디오 다운로드 실패(기타)", null);
		}
	}
	
	@Override
	protected void onError(RuntimeException ex) {
		ToastUtils.show(parent.getApplicationContext(), R.string.video_loading_fail_description);
	}
	
	@Override
	protected Object cancelTask() {
		// Returns the same posting fetch as finishTask.
		return finishTask();
	}
}
