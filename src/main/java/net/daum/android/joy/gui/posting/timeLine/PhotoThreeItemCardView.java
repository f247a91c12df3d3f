/*
 * Builds the grid for a posting with exactly three photos. create constructs the view, which
 * registers itself on a private notifier, then calls onFinishInflate to inflate the three-item
 * layout once; the notifier then calls onViewChanged, which stores three image views into
 * PhotoThreeItemView's fields and has bindData load their thumbnails.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.ImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Posting;

public final class PhotoThreeItemCardView extends PhotoThreeItemView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();


    public PhotoThreeItemCardView(Context context, Posting posting) {
        super(context, posting);
        init();
    }

    /**
     * Returns a view that is already inflated and showing its thumbnails.
     */
    public static PhotoThreeItemView create(Context context, Posting posting) {
        PhotoThreeItemCardView view = new PhotoThreeItemCardView(context, posting);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // Prevents inflating and loading twice if onFinishInflate is called again.
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.timeline_card_photo_three_item_view, this);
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
        thirdPhoto = (ImageView) hasViews.findViewById(R.id.thirdImageView);
        secondPhoto = (ImageView) hasViews.findViewById(R.id.secondImageView);
        firstPhoto = (ImageView) hasViews.findViewById(R.id.firstImageView);
        // bindData uses all three fields, so it runs after the lookups.
        bindData();
    }
}
