/*
 * Toggles the notice filter on the timeline fragment. A tap while NOTICE is active returns the
 * timeline to ALL, and any other tap selects NOTICE. Each branch records its own analytics event
 * after setFilterType has run.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.model.TimeLineFilterType;

class NoticeFilterListener
     implements android.view.View.OnClickListener
{

    final TimeLineFragment owner;

    NoticeFilterListener(TimeLineFragment timelinefragment)
    {
        owner = timelinefragment;
    }

    @Override
    public void onClick(View view)
    {
        // The button goes to the click guard before the filter switch, which clears and reloads
        // the list.
        owner.clickTracker.disableTemporarily(owner.noticeFilterButton);
        if(owner.filterType == TimeLineFilterType.NOTICE)
        {
            owner.setFilterType(TimeLineFilterType.ALL);
            JoyBaseApplication.trackEvent("타임라인 헤더 공지 필터 버튼", "Click", "타임라인 필터 해제", null);
        } else
        {
            owner.setFilterType(TimeLineFilterType.NOTICE);
            JoyBaseApplication.trackEvent("타임라인 헤더 공지 필터 버튼", "Click", "타임라인 필터 공지", null);
        }
    }
}
