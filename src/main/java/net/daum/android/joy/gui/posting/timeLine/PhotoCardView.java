/*
 * Builds the timeline card for a photo posting. create constructs the view, which registers itself
 * on a private notifier and fetches the summary formatter, then calls onFinishInflate; that
 * inflates the photo layout once and fires onViewChanged. The callback stores the location, photo
 * frame, contents, info and notice views into PostingContentView's fields and binds them, which
 * also puts a photo grid matching the photo count inside the frame.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.AppPostingSummaryFormatter;
import net.daum.android.joy.model.Posting;

public final class PhotoCardView extends PostingContentView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public PhotoCardView(Context context, Posting posting) {
        super(context, posting);
        init();
    }

    /**
     * The returned view is already inflated and bound; a posting with no photos makes binding
     * throw an Error.
     */
    public static PostingContentView create(Context context, Posting posting) {
        PhotoCardView view = new PhotoCardView(context, posting);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The guard keeps the layout from being inflated and bound twice.
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.timeline_card_photo_view, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    // Registers this view with its own notifier, then restores the previous one.
    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // bindContent and updateLocation run during create, so the formatter has to be in place
        // before that.
        formatter = AppPostingSummaryFormatter.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        locationText = (TextView) hasViews.findViewById(R.id.embeddedLocationTextView);
        photoLayout = (FrameLayout) hasViews.findViewById(R.id.photoLayout);
        contentsText = (TextView) hasViews.findViewById(R.id.contentsTextView);
        infoLayout = (LinearLayout) hasViews.findViewById(R.id.infoLayout);
        noticeIcon = (ImageView) hasViews.findViewById(R.id.timelineNotiIconImageView);
        // updateLocation runs before bindContent here, the reverse of the membership and money cards.
        updateLocation();
        // bindContent reads all the fields looked up above, so it must come after them.
        bindContent();
    }

}
