/*
 * Task that fetches notifications through the adapter's dataProvider and fills the adapter when
 * the fetch succeeds.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;

import java.util.List;

import net.daum.android.joy.model.Notification;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.utils.AdapterUtil;

class NotificationListLoader extends AuthenticatedTask<List<Notification>> {

    final NotificationListAdapter adapter;

    public NotificationListLoader(NotificationListAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    protected List<Notification> finishTask() {
        // Reads the adapter's provider, so dataProvider must be set before the task starts.
        return adapter.dataProvider.getNotifications();
    }

    @Override
    protected void onSuccess(List<Notification> result) {
        // A null result leaves the list untouched. An empty list still attaches the empty view
        // before setting zero items.
        if (null != result) {
            adapter.listView.setEmptyView(adapter.emptyView);
            AdapterUtil.setItems(adapter, result);
        }
    }
}
