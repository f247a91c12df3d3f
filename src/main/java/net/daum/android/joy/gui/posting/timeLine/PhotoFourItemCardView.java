/*
 * Builds the grid for a posting with exactly four photos. create constructs the view, which
 * registers itself on a private notifier, then calls onFinishInflate; that inflates the four-item
 * layout once and notifies, so onViewChanged stores four image views into PhotoFourItemView's
 * fields and calls bindData to load their thumbnails.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.ImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Posting;

public final class PhotoFourItemCardView extends PhotoFourItemView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();


    public PhotoFourItemCardView(Context context, Posting posting) {
        super(context, posting);
        init();
    }

    /**
     * Returns an inflated, bound view; constructing with new alone leaves the image fields null
     * until onFinishInflate runs.
     */
    public static PhotoFourItemView create(Context context, Posting posting) {
        PhotoFourItemCardView view = new PhotoFourItemCardView(context, posting);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // Repeat calls skip inflation and rebinding.
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.timeline_card_photo_four_item_view, this);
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
        thirdPhoto = (ImageView) hasViews.findViewById(R.id.thirdImageView);
        secondPhoto = (ImageView) hasViews.findViewById(R.id.secondImageView);
        // Runs after all four lookups because bindData uses every one.
        bindData();
    }
}
