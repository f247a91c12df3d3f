package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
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
    implements org.a.a.d.a_2, org.a.a.d.b
{

    private final org.a.a.d.c onViewChangedNotifier_ = new org.a.a.d.c();

    /**
     * The layout is set only after super.onCreate, so view binding and the first setupViews() happen
     * once the base activity is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is put back once init_ and super.onCreate have run.
        org.a.a.d.c previousNotifier = org.a.a.d.c.a(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.d.c.a(previousNotifier);
        setContentView(R.layout.notification_list_activity);
    }

    private void init_(Bundle savedInstanceState) {
        org.a.a.d.c.a((org.a.a.d.b) this);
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
        onViewChangedNotifier_.a((org.a.a.d.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a((org.a.a.d.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a((org.a.a.d.a_2) this);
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
        if (org.a.a.e.a()<5 && keyCode == KeyEvent.KEYCODE_BACK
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
    public void a(org.a.a.d.a_2 hasViews) {
        emptyTitleView = ((TextView) hasViews.findViewById(R.id.emptyTitleTextView));
        emptyDescView = ((TextView) hasViews.findViewById(R.id.emptyMessageTextView));
        emptyImage = ((ImageView) hasViews.findViewById(R.id.emptyIconImageView));
        notificationListView = ((ListView) hasViews.findViewById(R.id.notificationListView));
        emptyView = hasViews.findViewById(R.id.emptyViewLayout);
        setupViews();
    }

}
