/*
 * Builds the location variant of the text card in code. Construction registers the view on its own
 * notifier and injects the formatter. createInstance calls onFinishInflate, so the location layout
 * is inflated once and onViewChanged runs. That callback assigns the location text, title,
 * thumbnail and contents views, then calls updateLocation and bindContent, so the inherited text
 * binding fills the views from this layout. Unlike the link card, this view attaches no click
 * handler.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.AppPostingSummaryFormatter;
import net.daum.android.joy.model.Posting;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationPostingView extends TextPostingView implements HasViews, OnViewChangedListener {

    private boolean inflated = false;

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public LocationPostingView(Context context, Posting p) {
        super(context, p);
        initServices();
    }

    public static TextPostingView createInstance(Context context, Posting p) {
        LocationPostingView view = new LocationPostingView(context, p);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag limits inflation to the first call; later calls go straight to the superclass.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.timeline_card_location_view, this);
            viewHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initServices() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        formatter = AppPostingSummaryFormatter.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        locationText = (TextView) hasViews.findViewById(R.id.embeddedLocationTextView);
        titleTextView = (TextView) hasViews.findViewById(R.id.titleTextView);
        thumbnailImageView = (ImageView) hasViews.findViewById(R.id.locationImageView);
        contentsTextView = (TextView) hasViews.findViewById(R.id.contentsTextView);
        updateLocation();
        bindContent();
    }

}
