/*
 * Binds a video posting into a card and handles taps on its play button. bindContent shows the
 * info strip only for non-blank text or a location and toggles the notice icon. It then either
 * loads the video thumbnail or shows a status message over a plain background, depending on the
 * video status. playVideo opens the streaming URL when the video is available and has one;
 * otherwise it shows a toast that matches the status. Both methods log analytics events, and all
 * view fields and imageLoader must be assigned before either runs.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.imageloader.DiskImageLoader;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Video;
import net.daum.android.joy.model.VideoStatus;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils.Size;
import net.daum.android.joy.utils.ToastUtils;
import net.daum.android.joy.utils.VideoLauncher;

public class VideoCardBase extends PostingCardView {
    TextView noImageText;
    ImageView thumbnailView;
    ImageView playButton;
    ImageView notiIconView;
    TextView contentsText;
    LinearLayout infoLayout;
    View noImageBackground;

    ClickGuard imageLoader;

    public VideoCardBase(Context context, Posting posting) {
        super(context, posting);
    }

    @Override
    protected void bindContent() {
        // posting.video is dereferenced unconditionally below, so this card requires a posting
        // that has a video.
        Video video = posting.video;

        // 멘션이 있거나 EmbeddedLocation이 존재할때만 background가 나와야한다.
        if(org.apache.commons.lang.StringUtils.isNotBlank(posting.contents) || posting.location != null){
            infoLayout.setVisibility(View.VISIBLE);

            if (org.apache.commons.lang.StringUtils.isNotBlank(posting.contents)) {
                contentsText.setVisibility(View.VISIBLE);
                contentsText.setText(posting.contents);
            } else {
                contentsText.setVisibility(View.GONE);
            }
        } else {
            infoLayout.setVisibility(View.GONE);
        }

        if (posting.isNotice()) {
            notiIconView.setVisibility(View.VISIBLE);
        } else {
            notiIconView.setVisibility(View.GONE);
        }

        // Only AVAILABLE shows a thumbnail. The no-image views become INVISIBLE rather than GONE,
        // so they keep their place in the layout.
        if (video.status == VideoStatus.AVAILABLE) {
            noImageText.setVisibility(View.INVISIBLE);
            noImageBackground.setVisibility(View.INVISIBLE);
            thumbnailView.setVisibility(View.VISIBLE);

            ImageLoaderHelper.displayThumbnail(DiskImageLoader.getInstance(), video.thumbnailUrl, Size._672x437, thumbnailView);
        } else {
            // Without a thumbnail, the separate notice icon view is hidden. setNotiIcon then draws
            // the notice marker to the left of the message text instead.
            if (posting.isNotice()) {
                notiIconView.setVisibility(View.GONE);
            }
            setNotiIcon(noImageText, posting.isNotice());

            noImageText.setVisibility(View.VISIBLE);
            noImageBackground.setVisibility(View.VISIBLE);
            thumbnailView.setVisibility(View.INVISIBLE);


            // PROCESSING gets the not-ready message. Every other status that is not AVAILABLE,
            // including null, gets the failure message.
            if (video.status == VideoStatus.PROCESSING) {
                noImageText.setText(getString(R.string.video_not_ready_description));
            } else {
                noImageText.setText(getString(R.string.video_loading_fail_description));
            }
        }

        // Runs on every bind, so rebinding through updatePosting logs the status again.
        JoyBaseApplication.trackEvent("타임라인 비디오 상태", "status", "" + video.status, null);
    }


    /**
     * Called by PlayButtonClickListener. An AVAILABLE video with a blank streaming URL falls
     * through to the last branch and shows the failure toast.
     */
    void playVideo() {
        // The guard call comes before any branch, so it runs on every tap whatever the video
        // status.
        imageLoader.disableTemporarily(playButton);
        if (posting.video.status == VideoStatus.AVAILABLE && org.apache.commons.lang.StringUtils.isNotBlank(posting.video.streamingUrl)) {
            VideoLauncher.play(context, posting.video.streamingUrl);


            JoyBaseApplication.trackEvent("타임라인 " + posting.type, "Click", "비디오 뷰어로 이동", null);
        } else if (posting.video.status == VideoStatus.PROCESSING){
            ToastUtils.show(context, R.string.video_not_ready_description);
            JoyBaseApplication.trackEvent("타임라인 " + posting.type, "Click", "비디오 뷰어로 이동 실패(처리중)", null);
        } else {
            ToastUtils.show(context, R.string.video_loading_fail_description);
            JoyBaseApplication.trackEvent("타임라인 " + posting.type, "Click", "비디오 뷰어로 이동 실패(기타)", null);
        }
    }
}
