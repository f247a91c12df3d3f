/*
 * Video card built through create(). The constructor registers this object with its own notifier
 * and sets the click guard, and then onFinishInflate inflates the video layout once and fires the
 * notifier. onViewChanged looks up the placeholder, thumbnail and text views. It sends thumbnail
 * taps to setupVideo and long presses on the text to copyContents, then binds the posting.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.DelayedClickGuard;

public final class PostingDetailVideoLayoutImpl extends PostingDetailVideoLayout implements
        HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so later calls skip inflation and notification but still
     * reach super.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public PostingDetailVideoLayoutImpl(Context context, Posting posting) {
        super(context, posting);
        injectDependencies();
    }

    public static PostingDetailVideoLayout create(Context context, Posting posting) {
        PostingDetailVideoLayoutImpl instance = new PostingDetailVideoLayoutImpl(context, posting);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.posting_detail_video_view, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void injectDependencies() {
        // The paired replaceNotifier calls make the registration target this instance's notifier
        // and then restore whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        imageLoader = DelayedClickGuard.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        noImageBackgroundView = hasViews.findViewById(R.id.noImageBackgroundView);
        thumbnailView = (ImageView) hasViews.findViewById(R.id.thumbnailImageView);
        contentsView = (PostingDetailContentTextView) hasViews.findViewById(R.id.contentsTextView);
        noImageTextView = (TextView) hasViews.findViewById(R.id.noImageTextView);

        // Listeners are attached only to views found in the layout; a missing id leaves the field
        // null.
        if (thumbnailView != null) {
            thumbnailView.setOnClickListener(new VideoThumbnailClickListener(this));
        }

        if (contentsView != null) {
            contentsView.setOnLongClickListener(new VideoContentLongClickListener(this));
        }

        // Binding runs last because bindContent writes to all four view fields assigned above.
        bindContent();
    }

}
