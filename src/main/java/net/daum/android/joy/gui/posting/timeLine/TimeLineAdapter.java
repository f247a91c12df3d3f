/*
 * Holds the postings shown on a group's timeline and builds a themed card for each, with a month
 * separator flag and a slide-in animation. The fragment wires it up through setListView,
 * setEmptyView, setFragment and setActivity. setListView hooks pull-to-refresh to refresh() and
 * reaching the bottom to loadPrevious(). Every load goes through load(), which starts a
 * PostingListLoader for the current group, load type and filter. replaceAll merges a page into the
 * head of the list, and replacePosting swaps one posting in place by id.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.air.util.DensityUtils;
import net.daum.android.joy.AppConstants;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.facade.PostingService;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.ListLoadType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.TimeLineFilterType;
import net.daum.android.joy.utils.AdapterUtil;
import net.daum.android.joy.utils.DateTextUtils;
import net.daum.android.joy.utils.JoyPreferences;

public class TimeLineAdapter extends ArrayAdapter<Posting>
{

    PostingService loader;
    GroupRepository dataStore;
    JoyPreferences prefs;
    PullToRefreshListView listView;
    View emptyView;
    View emptyContainer;
    Fragment fragment;
    Activity activity;
    Group group;
    /**
     * Type of the most recently started load, set in load().
     */
    ListLoadType loadType;
    TimeLineFilterType filterType;
    boolean hasMore;
    String lastId;
    ImageView emptyIcon;
    TextView emptyTitle;
    TextView emptyMessage;
    /**
     * Highest position that has played the slide-in animation. At -1 no position has played it
     * yet, so position 0 already qualifies.
     */
    int lastAnimatedPosition;

    public TimeLineAdapter(Context context)
    {
        // Resource id 0 is passed because getView always builds its own card views and never
        // inflates a layout through the adapter.
        super(context, 0, new ArrayList());
        lastAnimatedPosition = -1;
    }

    public void setActivity(Activity activity1)
    {
        activity = activity1;
    }

    public void setEmptyView(View view)
    {
        emptyContainer = view;
        emptyIcon = (ImageView)view.findViewById(R.id.emptyIconImageView);
        emptyTitle = (TextView)view.findViewById(R.id.emptyTitleTextView);
        emptyMessage = (TextView)view.findViewById(R.id.emptyMessageTextView);
    }

    public void setListView(PullToRefreshListView pulltorefreshlistview)
    {
        listView = pulltorefreshlistview;
        // Pull-to-refresh calls refresh(), and reaching the last item calls loadPrevious, guarded
        // by canLoadMore.
        pulltorefreshlistview.setOnRefreshListener(new RecentRefreshListener(this));
        pulltorefreshlistview.setOnLastItemVisibleListener(new PreviousPageListener(this));
    }

    public void setFragment(Fragment fragment1)
    {
        fragment = fragment1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // a recycled card is reused only if it was built for the current theme
        String s = prefs.getCurrentTheme().get();
        TimeLineRowView postingcardview2;
        Posting posting;
        boolean flag;
        if(view == null)
        {
            postingcardview2 = TimeLineItemView.createInstance(activity);
            postingcardview2.setTag(s);
        } else
        if(s.equals(view.getTag()))
        {
            postingcardview2 = (TimeLineRowView)view;
            postingcardview2.clearAnimation();
        } else
        {
            postingcardview2 = TimeLineItemView.createInstance(activity);
            postingcardview2.setTag(s);
        }
        posting = getItem(i);
        // Each posting receives the adapter's current group before it is bound.
        posting.group = group;
        flag = false;
        // The separator flag is true when this posting and the one above differ in year or month;
        // the first row never gets one.
        if(i > 0)
        {
            Posting posting1 = getItem(i - 1);
            flag = DateTextUtils.isDifferentYearOrMonth(posting.regdttm, posting1.regdttm);
        }
        postingcardview2.bind(posting, flag);
        // Only recycled rows animate, and only at a position beyond the highest one animated so
        // far, so scrolling back up does not replay the animation.
        if(view != null && i > lastAnimatedPosition)
        {
            lastAnimatedPosition = i;
            animateItem(postingcardview2);
        }
        return postingcardview2;
    }

    void animateItem(TimeLineRowView postingcardview2)
    {
        // On ICS or later the card slides up from 50 dp below its place over 750 ms, slowing as it
        // lands; earlier versions show it without animation.
        if(AppConstants.isIcsOrLater)
        {
            int i = DensityUtils.dpToPx(activity, 50F);
            TranslateAnimation translateanimation = new TranslateAnimation(0.0F, 0.0F, i, 0.0F);
            translateanimation.setDuration(750L);
            translateanimation.setInterpolator(new DecelerateInterpolator());
            postingcardview2.startAnimation(translateanimation);
        }
    }

    public void addPostings(List<Posting> list)
    {
        AdapterUtil.addAll(this, list);
    }

    public void refresh()
    {
        load(ListLoadType.REFRESH);
    }

    public void loadRecent()
    {
        load(ListLoadType.RECENT);
    }

    public void loadPrevious()
    {
        // The guard is checked again here, so direct callers get the same check as
        // PreviousPageListener.
        if(canLoadMore())
            load(ListLoadType.PREV);
    }

    boolean canLoadMore()
    {
        Posting posting = getLastPosting();
        // A previous page is requested only with hasMore set, a non-empty list, and the check of
        // the last posting's id against lastId passing (lastId is set while a PREV load runs).
        return hasMore && posting != null && !org.apache.commons.lang.StringUtils.equals(posting.id, lastId);
    }

    private void load(ListLoadType listloadtype)
    {
        // Nothing loads without a group that has a non-empty id. REFRESH starts the loader as it
        // is, while RECENT and PREV pass the activity through withActivity first.
        if(group != null && !org.apache.commons.lang.StringUtils.isEmpty(group.id))
        {
            loadType = listloadtype;
            PostingListLoader postinglistloader = new PostingListLoader(this, activity, group.id, listloadtype, filterType);
            if(listloadtype == ListLoadType.REFRESH)
                postinglistloader.start();
            else
                postinglistloader.withActivity(activity).start();
        }
    }

    public void setGroup(Group group1)
    {
        group = group1;
        // Switching groups clears the postings, blocks previous-page loads until hasMore is set
        // again, and resets the filter to ALL.
        hasMore = false;
        filterType = TimeLineFilterType.ALL;
        clear();
    }

    public void setFilterType(TimeLineFilterType timelinefiltertype)
    {
        filterType = timelinefiltertype;
    }

    public void replacePosting(Posting posting)
    {
        // Only the first posting with a matching id is replaced, at the same index; with no match
        // the list stays unchanged.
        for(int i = 0; i < getCount(); i++)
        {
            Posting posting1 = getItem(i);
            if(!posting1.id.equals(posting.id))
                continue;
            remove(getItem(i));
            insert(posting, i);
            break;
        }

    }

    public boolean hasMore()
    {
        return hasMore;
    }

    // replaces everything up to the page's last item with the page, or the whole list if that item is absent
    final void replaceAll(List<Posting> list)
    {
        int i = 0;
        // Notifications are held back during the removals and inserts and sent once at the end;
        // notifyDataSetChanged also turns automatic notifying back on.
        setNotifyOnChange(false);
        int j;
        if(list.isEmpty())
            j = -1;
        else
            j = getPosition(list.get(list.size() - 1));
        if(j == -1)
        {
            // An empty page, or one whose last item is not in the list, replaces the whole list
            // and restarts animation tracking.
            lastAnimatedPosition = -1;
            clear();
            AdapterUtil.addAll(this, list);
        } else
        {
            // Example: with items [A,B,C,D,E] and page [X,Y,C], getPosition finds C at 2. Items 2
            // to 0 are removed, leaving [D,E], and the page is inserted at the front, giving
            // [X,Y,C,D,E].
            while(j >= 0) 
            {
                remove(getItem(j));
                j--;
            }
            while(i < list.size()) 
            {
                insert(list.get(i), i);
                i++;
            }
        }
        notifyDataSetChanged();
    }

    Posting getLastPosting()
    {
        // Returns null when the list is empty.
        Posting posting = null;
        int i = getCount();
        if(i > 0)
        {
            int j = i - 1;
            posting = getItem(j);
        }
        return posting;
    }
}
