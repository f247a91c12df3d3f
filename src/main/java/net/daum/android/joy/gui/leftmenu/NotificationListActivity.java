/*
 * Screen that lists the user's notifications. setupViews attaches the adapter and the click
 * listener and hands the empty view and the list to the adapter. loadNotifications then starts the
 * adapter's loader, which fills the list.
 */
package net.daum.android.joy.gui.leftmenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.gui.posting.PostingListActivity_;

public class NotificationListActivity extends JoyFragmentBaseActivity {

    ListView notificationListView;

    NotificationListAdapter adapter;

    GroupRepository dataLoader;

    View emptyView;

    ImageView emptyImage;

    TextView emptyTitleView;

    TextView emptyDescView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is set at creation, so the caller gets RESULT_OK even if the user leaves
        // without tapping anything.
        setResult(Activity.RESULT_OK, new Intent());
    }

    void loadNotifications() {
        adapter.loadNotifications();
    }

    void setupViews() {
        notificationListView.setAdapter(adapter);
        notificationListView.setOnItemClickListener(new NotificationItemClickListener(this));

        emptyImage.setImageResource(R.drawable.keep_ico_blank6);
        emptyTitleView.setText(getString(R.string.notification_list_empty_title));
        emptyDescView.setText(getString(R.string.notification_list_empty_notice));

        // The adapter stores these views rather than attaching them now; the loader attaches the
        // empty view once a non-null result arrives.
        adapter.setEmptyView(emptyView);
        adapter.setListView(notificationListView);
    }

    void openPostingList(String groupId, boolean isDidCheck) {
        // Refresh is requested only for an item that was unread; isDidCheck true opens the list
        // without refresh.
        PostingListActivity_.createIntentBuilder(this)
                .withGroupId(groupId)
                .withRefresh(!isDidCheck)
                .start();
    }

}
