/*
 * Fragment builder whose build creates a TimeLineListFragment, the concrete subclass, and hands it
 * the arguments the builder collected.
 */
package net.daum.android.joy.gui.posting.timeLine;

public class TimeLineFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<TimeLineFragmentBuilder, TimeLineFragment>
{

    public TimeLineFragment build()
    {
        TimeLineListFragment timelinelistfragment = new TimeLineListFragment();
        timelinelistfragment.setArguments(args);
        return timelinelistfragment;
    }
}
