/*
 * Builds the grid for a posting with five or more photos. create constructs the view, registers it
 * on a private notifier, and calls onFinishInflate, which inflates the five-item layout once and
 * fires onViewChanged. That callback stores five image views and the count label into
 * PhotoFiveItemView's fields and calls bindData to load thumbnails into them. Unlike the content
 * cards, init fetches no formatter, since bindData needs none.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Posting;

public final class PhotoFiveItemCardView extends PhotoFiveItemView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();


    public PhotoFiveItemCardView(Context context, Posting posting) {
        super(context, posting);
        init();
    }

    /**
     * Returns a view already inflated and loading its thumbnails.
     */
    public static PhotoFiveItemView create(Context context, Posting posting) {
        PhotoFiveItemCardView view = new PhotoFiveItemCardView(context, posting);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // A repeated call skips inflation and binding and only reaches the superclass.
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.timeline_card_photo_five_item_view, this);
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
        fourthPhoto = (ImageView) hasViews.findViewById(R.id.fourthImageView);
        firstPhoto = (ImageView) hasViews.findViewById(R.id.firstImageView);
        fifthPhoto = (ImageView) hasViews.findViewById(R.id.fifthImageView);
        secondPhoto = (ImageView) hasViews.findViewById(R.id.secondImageView);
        thirdPhoto = (ImageView) hasViews.findViewById(R.id.thirdImageView);
        photoCountText = (TextView) hasViews.findViewById(R.id.photoCountTextView);
        // Must follow the lookups, since bindData writes into all six fields.
        bindData();
    }
}
