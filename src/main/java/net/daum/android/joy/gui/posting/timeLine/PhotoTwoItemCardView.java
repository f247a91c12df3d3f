/*
 * Builds the grid for a posting with exactly two photos. create constructs the view, which
 * registers itself on a private notifier, then calls onFinishInflate to inflate the two-item
 * layout once; the notifier then calls onViewChanged, which stores both image views into
 * PhotoTwoItemView's fields and has bindData load them.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.ImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Posting;

public final class PhotoTwoItemCardView extends PhotoTwoItemView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();


    public PhotoTwoItemCardView(Context context, Posting posting) {
        super(context, posting);
        init();
    }

    /**
     * Returns a view already inflated and loading its two thumbnails.
     */
    public static PhotoTwoItemView create(Context context, Posting posting) {
        PhotoTwoItemCardView view = new PhotoTwoItemCardView(context, posting);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // Prevents a second inflation and load on a repeat call.
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.timeline_card_photo_two_item_view, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    // Registers this view with its own notifier, then restores the previous one.
    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        secondPhoto = (ImageView) hasViews.findViewById(R.id.secondImageView);
        firstPhoto = (ImageView) hasViews.findViewById(R.id.firstImageView);
        // Both fields must be set before bindData reads them.
        bindData();
    }
}
