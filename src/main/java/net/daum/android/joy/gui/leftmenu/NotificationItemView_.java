/*
 * Wires the row's views. init registers this object as a listener on its own notifier.
 * onFinishInflate fires that notifier once, which runs onViewChanged to look up each field by id.
 * create calls onFinishInflate itself, because a view built in code does not get that callback
 * from the framework.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.R;

public final class NotificationItemView_ extends NotificationItemView
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Keeps the lookup from running twice if onFinishInflate is called again.
     */
    private boolean initialized = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static NotificationItemView create(Context context, int int1) {
        NotificationItemView_ notificationitemview_ = new NotificationItemView_(context, int1);
        notificationitemview_.onFinishInflate();
        return notificationitemview_;
    }

    public NotificationItemView_(Context context, int int1) {
        super(context, int1);
        init();
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Swaps in this view's notifier so the static register call attaches to it, then restores
        // the previous notifier.
        org.androidannotations.api.view.OnViewChangedNotifier onviewchangednotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasviews) {
        profileImageView = (ImageView)hasviews.findViewById(R.id.profileImageView);
        regDttmView = (TextView)hasviews.findViewById(R.id.regDttmTextView);
        notificationItemLayout = (RelativeLayout)hasviews.findViewById(R.id.notificationItemLayout);
        contentsView = (TextView)hasviews.findViewById(R.id.contentsTextView);
        titleView = (TextView)hasviews.findViewById(R.id.titleTextView);
        groupNameView = (TextView)hasviews.findViewById(R.id.groupNameTextView);
    }

}
