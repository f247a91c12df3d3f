package net.daum.android.joy.gui.posting.timeLine;

/**
 * build always returns a TimeLineListFragment carrying the builder's arguments.
 */
public class TimeLineFragmentBuilder extends org.a.a.a.c<TimeLineFragmentBuilder>
{

    public TimeLineFragment build()
    {
        TimeLineListFragment timelinelistfragment = new TimeLineListFragment();
        timelinelistfragment.setArguments(a);
        return timelinelistfragment;
    }
}
