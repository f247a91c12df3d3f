package net.daum.android.joy.gui.posting.timeLine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import net.daum.android.joy.JoyBaseApplication;

/**
 * Pull-to-refresh handler that reloads the timeline through the adapter and records a refresh
 * event.
 */
class RecentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final TimeLineAdapter adapter;

    RecentRefreshListener(TimeLineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> listView) {
        adapter.refresh();
        JoyBaseApplication.trackEvent("타임라인 스크롤", "Refresh", "새로고침", null);
    }
}
