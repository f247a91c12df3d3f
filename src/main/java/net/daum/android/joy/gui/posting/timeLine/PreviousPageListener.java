package net.daum.android.joy.gui.posting.timeLine;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Reaching the last item requests the previous page, subject to loadPrevious's checks.
 */
class PreviousPageListener
     implements PullToRefreshBase.OnLastItemVisibleListener
{

    final TimeLineAdapter owner;

    PreviousPageListener(TimeLineAdapter timelineadapter)
    {
        owner = timelineadapter;
    }

    @Override
    public void onLastItemVisible()
    {
        owner.loadPrevious();
    }
}
