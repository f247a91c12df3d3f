package net.daum.android.joy.gui.posting.timeLine;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import net.daum.android.joy.JoyBaseApplication;

/**
 * Reaching the last item requests the previous page, but only while the adapter reports more to
 * load; only then is the event recorded.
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
        if(owner.canLoadMore())
        {
            owner.loadPrevious();
            JoyBaseApplication.trackEvent("타임라인 스크롤", "Previous", "이전 글 불러오기", null);
        }
    }
}
