/*
 * Header row for a location list that inflates location_list_header_item_view into itself and then
 * binds its title TextView. init registers this view on its own notifier, inflation fires that
 * notifier, and onViewChanged stores nameTextView as locationTypeTitleView. create, or some other
 * onFinishInflate call, must therefore run before setLocationTypeTitle.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.widget.TextView;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationListHeaderView extends LocationTypeItemView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public LocationListHeaderView(Context context) {
        super(context);
        init();
    }

    public static LocationTypeItemView create(Context context) {
        LocationListHeaderView view = new LocationListHeaderView(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.location_list_header_item_view, this);
            // Runs onViewChanged once the layout's children exist.
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // This view's own notifier is made current just long enough to register the listener on
        // it, and the previous notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        locationTypeTitleView = (TextView) hasViews.findViewById(R.id.nameTextView);
    }
}
