package net.daum.android.joy.gui.posting.timeLine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import net.daum.android.joy.JoyBaseApplication;

/**
 * A pull-to-refresh gesture reloads the timeline with the REFRESH type (the only load type whose
 * end completes the pull indicator) and records a refresh event.
 */
class RecentRefreshListener
     implements PullToRefreshBase.OnRefreshListener<ListView>
{

    final TimeLineAdapter owner;

    RecentRefreshListener(TimeLineAdapter timelineadapter)
    {
        owner = timelineadapter;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
        owner.refresh();
        JoyBaseApplication.trackEvent("타임라인 스크롤", "Refresh", "새로고침", null);
    }
}
