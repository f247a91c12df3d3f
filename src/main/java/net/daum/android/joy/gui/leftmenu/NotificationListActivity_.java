package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppGroupRepository;

public final class NotificationListActivity_ extends NotificationListActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * The layout is set only after super.onCreate, so view binding and the first setupViews() happen
     * once the base activity is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is put back once init_ and super.onCreate have run.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.notification_list_activity);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Dependencies are assigned before loadNotifications() so that hook can use them.
        dataLoader = AppGroupRepository.getInstance(this);
        adapter = NotificationListAdapter_.create(this);
        loadNotifications();
    }

    /**
     * Each setContentView overload binds the views again and calls setupViews(), so switching layouts
     * refreshes the list.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static NotificationListIntentBuilder intentBuilder(Context context) {
        return new NotificationListIntentBuilder(context);
    }

    /**
     * Only the first back key event is acted on; auto-repeat events from a held key are ignored.
     * super.onKeyDown still runs either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt()<Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs after a layout is set. Fields are looked up by id first because setupViews() comes last and
     * may read them.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        emptyTitleView = ((TextView) hasViews.findViewById(R.id.emptyTitleTextView));
        emptyDescView = ((TextView) hasViews.findViewById(R.id.emptyMessageTextView));
        emptyImage = ((ImageView) hasViews.findViewById(R.id.emptyIconImageView));
        notificationListView = ((ListView) hasViews.findViewById(R.id.notificationListView));
        emptyView = hasViews.findViewById(R.id.emptyViewLayout);
        setupViews();
    }

}
