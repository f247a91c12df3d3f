/*
 * Click handler for the guide content area: each tap asks the owning timeline list fragment to
 * open the guide through showGuide.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

class GuideClickListener
     implements android.view.View.OnClickListener
{

    final TimeLineListFragment owner;

    GuideClickListener(TimeLineListFragment timelinelistfragment)
    {
        owner = timelinelistfragment;
    }

    @Override
    public void onClick(View view)
    {
        owner.showGuide();
    }
}
