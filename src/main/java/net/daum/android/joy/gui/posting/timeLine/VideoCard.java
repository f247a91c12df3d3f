/*
 * Concrete video card that inflates timeline_card_video_view, wires its views and a play-button
 * listener, and binds the posting with VideoCardBase logic. create constructs the card and calls
 * onFinishInflate, which inflates once and fires this card's own notifier so that onViewChanged
 * runs. init runs earlier, from the constructor: it registers the listener and sets the formatter
 * and the click guard that playVideo uses. onViewChanged assigns the view fields, attaches a
 * PlayButtonClickListener when the layout has a play button, and then refreshes the location and
 * the content.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.AppPostingSummaryFormatter;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.DelayedClickGuard;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoCard extends VideoCardBase implements HasViews, OnViewChangedListener {
    /**
     * Makes repeated onFinishInflate calls add the layout only once, since create calls it
     * directly.
     */
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public static VideoCardBase create(Context context, Posting posting) {
        VideoCard videoCard = new VideoCard(context, posting);
        videoCard.onFinishInflate();
        return videoCard;
    }

    public VideoCard(Context context, Posting posting) {
        super(context, posting);
        init();
    }

    @Override
    public void onFinishInflate() {
        // Inflate the layout only once, then notify the view listeners
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.timeline_card_video_view, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Registration goes through a temporarily installed notifier that is restored afterwards,
        // so only this card's notifier calls back into it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        formatter = AppPostingSummaryFormatter.getInstance(getContext());
        // imageLoader must be set here, because every playVideo call dereferences it before
        // checking the video.
        imageLoader = DelayedClickGuard.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        locationText = (TextView) hasViews.findViewById(R.id.embeddedLocationTextView);
        noImageBackground = hasViews.findViewById(R.id.noImageBackgroundView);
        thumbnailView = (ImageView) hasViews.findViewById(R.id.thumbnailImageView);
        infoLayout = (LinearLayout) hasViews.findViewById(R.id.infoLayout);
        notiIconView = (ImageView) hasViews.findViewById(R.id.timelineNotiIconImageView);
        playButton = (ImageView) hasViews.findViewById(R.id.playImageView);
        noImageText = (TextView) hasViews.findViewById(R.id.noImageTextView);
        contentsText = (TextView) hasViews.findViewById(R.id.contentsTextView);

        // With no play button in the layout, no listener is attached, and taps cannot start
        // playback.
        if (this.playButton != null) {
            this.playButton.setOnClickListener(new PlayButtonClickListener(this));
        }

        updateLocation();
        bindContent();
    }


}
