/*
 * Header for the asset viewer. It inflates its layout into itself on the first onFinishInflate and
 * then binds the group name text field. Registration happens in the constructor on this view's own
 * notifier, which is swapped in only for that call.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AssetViewerHeaderView_
        extends AssetGroupItemView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AssetViewerHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second onFinishInflate from adding the layout's children again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.asset_header_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(
                previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookup gives null if the layout has no such id, and the field then stays null.
        groupNameView = ((TextView) hasViews.findViewById(R.id.groupNameTextView));
    }
}
