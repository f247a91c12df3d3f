/*
 * Click handler for the header's back image. While any filter other than ALL is active, a tap
 * returns the timeline to ALL and records the event; with ALL active, only the click guard is
 * touched.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.model.TimeLineFilterType;

class PrevFilterListener
     implements android.view.View.OnClickListener
{

    final TimeLineFragment owner;

    PrevFilterListener(TimeLineFragment timelinefragment)
    {
        owner = timelinefragment;
    }

    @Override
    public void onClick(View view)
    {
        owner.clickTracker.disableTemporarily(owner.headerPrevImage);
        if(owner.filterType != TimeLineFilterType.ALL)
        {
            owner.setFilterType(TimeLineFilterType.ALL);
            JoyBaseApplication.trackEvent("메인 상단 필터 돌아가기 이미지", "Click", "타임라인 필터 해제", null);
        }
    }
}
