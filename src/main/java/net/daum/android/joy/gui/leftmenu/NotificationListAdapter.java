/*
 * Adapter for notification rows that also starts loading them. Its loader reads dataProvider,
 * listView and emptyView, so setEmptyView and setListView must run before loadNotifications.
 */
package net.daum.android.joy.gui.leftmenu;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.gui.common.BinderArrayAdapter;

public class NotificationListAdapter extends BinderArrayAdapter {

    private Context context;

    UserRepository dataProvider;

    View emptyView;

    ListView listView;

    public NotificationListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View createView(Context context, int resource) {
        return createItemView(context, resource);
    }

    protected NotificationItemView createItemView(Context context, int resource) {
        // Always uses notification_list_item_view; the resource argument passed in is ignored.
        NotificationItemView view = NotificationItemView_.create(context, R.layout.notification_list_item_view);
        return view;
    }


    public void loadNotifications() {
        // The cast requires this adapter to be created with an Activity context, which is then
        // handed to the loader.
        new NotificationListLoader(this, context)
                .withActivity(((Activity) context))
                .start();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }


    public void setListView(ListView listView) {
        this.listView = listView;
    }

}
