/*
 * Wide invitation row that inflates its item layout into itself and finds the icon and name views
 * that bind uses. The constructor registers this view on its own notifier, and create calls
 * onFinishInflate, so the row it returns is ready to bind.
 */
package net.daum.android.joy.gui.guide;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WideInvitationTypeView extends InvitationTypeView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WideInvitationTypeView(Context context) {
        super(context);
        init_();
    }

    /**
     * The list adapter builds rows through this method. A bare constructor call would leave
     * appIconView and appNameView null, and bind would fail.
     */
    public static InvitationTypeView create(Context context) {
        WideInvitationTypeView view = new WideInvitationTypeView(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // Inflate the layout only once, then bind its child views
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.wide_invitation_type_list_view_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, including repeated ones.
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Restoring the previous notifier keeps this registration tied to this view alone.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These ids must exist in the wide item layout, or bind dereferences null.
        appIconView = (ImageView) hasViews.findViewById(R.id.appIconImageView);
        appNameView = (TextView) hasViews.findViewById(R.id.appNameTextView);
    }
}
