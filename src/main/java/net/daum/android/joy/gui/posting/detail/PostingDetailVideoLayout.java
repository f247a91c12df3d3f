/*
 * Video posting card that shows either the video thumbnail or a placeholder message, together with
 * the posting's text. bindContent chooses the branch from the video's status and streaming URL and
 * records the status as an analytics event. setupVideo runs on a thumbnail tap: it calls
 * disableTemporarily on the thumbnail through the click guard and then launches the player with
 * the streaming URL.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Video;
import net.daum.android.joy.model.VideoStatus;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils;
import net.daum.android.joy.utils.VideoLauncher;

public class PostingDetailVideoLayout extends PostingDetailCardLayout {
    ImageView thumbnailView;

    TextView noImageTextView;

    View noImageBackgroundView;

    PostingDetailContentTextView contentsView;

    ClickGuard imageLoader;

    public PostingDetailVideoLayout(Context context, Posting posting) {
        super(context, posting);
    }

    @Override
    protected void bindContent() {
        final Video video = posting.video;

        // The video is treated as playable only when its status is AVAILABLE and its streaming URL
        // is non-blank. For example, AVAILABLE with an empty URL falls to the else branch and
        // shows the failure text.
        if (video.status == VideoStatus.AVAILABLE && org.apache.commons.lang.StringUtils.isNotBlank(posting.video.streamingUrl)) {
            // INVISIBLE, unlike GONE, keeps the hidden views' space in the layout.
            noImageTextView.setVisibility(View.INVISIBLE);
            noImageBackgroundView.setVisibility(View.INVISIBLE);
            thumbnailView.setVisibility(VISIBLE);
            ImageLoaderHelper.displayThumbnail(video.thumbnailUrl, ThumbnailUtils.Size._672x548, thumbnailView);
        } else {
            noImageTextView.setVisibility(VISIBLE);
            noImageBackgroundView.setVisibility(VISIBLE);
            thumbnailView.setVisibility(View.INVISIBLE);
            // Only PROCESSING gets the not-ready message; every other status, including null, gets
            // the loading-failure message.
            if (video.status == VideoStatus.PROCESSING) {
                noImageTextView.setText(getStringRes(R.string.video_not_ready_description));
            } else {
                noImageTextView.setText(getStringRes(R.string.video_loading_fail_description));
            }
        }
        contentsView.setTextContent(posting.contents);

        // The status becomes a string by concatenation, so a null status is sent as "null".
        JoyBaseApplication.trackEvent("상세보기 비디오 상태", "status", video.status + "", null);
    }

    void setupVideo() {
        // The imageLoader guard is set by the subclass constructor, so it exists before any tap
        // can reach this method.
        imageLoader.disableTemporarily(thumbnailView);

        VideoLauncher.launch(context, posting.video.streamingUrl);

        JoyBaseApplication.trackEvent("상세보기 비디오 썸네일", "Click", "비디오 뷰어로 이동", null);
    }

}
