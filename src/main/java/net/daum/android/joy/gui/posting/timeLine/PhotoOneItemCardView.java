/*
 * Builds the view for a posting with one photo. create constructs it, registers it on a private
 * notifier, and calls onFinishInflate, which inflates the one-item layout once and fires
 * onViewChanged; that stores the single image view and calls bindData to load the photo.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.ImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Posting;

public final class PhotoOneItemCardView extends PhotoOneItemView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();


    public PhotoOneItemCardView(Context context, Posting posting) {
        super(context, posting);
        init();
    }

    /**
     * Needed because the constructor alone never inflates the layout, leaving firstPhoto null.
     */
    public static PhotoOneItemView create(Context context, Posting posting) {
        PhotoOneItemCardView view = new PhotoOneItemCardView(context, posting);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The guard keeps a second call from inflating and loading again.
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.timeline_card_photo_one_item_view, this);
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
        firstPhoto = (ImageView) hasViews.findViewById(R.id.contentsImageView);
        // Only after firstPhoto is set can bindData load into it.
        bindData();
    }
}
