/*
 * Footer row for a location list that inflates its own layout into itself the first time
 * onFinishInflate runs. create builds an instance and triggers that inflation directly, so the
 * view can be used without coming from an XML layout.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationListFooterView extends LocationListItemLayout implements HasViews {
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public LocationListFooterView(Context context) {
        super(context);
        init();
    }

    public static LocationListItemLayout create(Context context) {
        LocationListFooterView view = new LocationListFooterView(context);
        // The constructor does not inflate anything, so this call is what fills the view with
        // location_list_footer_item_view.
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops the layout from being inflated twice when both create and the framework
        // call onFinishInflate.
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.location_list_footer_item_view, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // swaps in this view's notifier and immediately restores the previous one
        OnViewChangedNotifier.replaceNotifier(OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier));
    }
}
