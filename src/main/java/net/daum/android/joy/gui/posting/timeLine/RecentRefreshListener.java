package net.daum.android.joy.gui.posting.timeLine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull-to-refresh gesture loads recent postings with the RECENT type, not REFRESH.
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
        owner.loadRecent();
    }
}
