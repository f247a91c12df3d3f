/*
 * Drives the timeline screen for one group. It adds a header to the pull-to-refresh list, holding
 * notice and schedule filter buttons and member slots, then hands the list to the adapter and
 * loads postings. setGroup resets the filter to ALL and starts a recent load while hiding the
 * header. showGroup later shows the header again and fills the member slots and new-notice marker.
 * The filter listeners call setFilterType, which clears the adapter on a real change, restyles the
 * buttons, passes the filter to the adapter and reloads. The asset guide's visibility follows
 * preference flags and the host activity's store button.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.gui.posting.PostingListActivity;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.TimeLineFilterType;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.SystemUtil;
import net.daum.android.joy.utils.ToastUtils;

public class TimeLineFragment extends Fragment
{

    protected TimeLineAdapter adapter;
    ClickGuard clickTracker;
    private View headerView;
    private RelativeLayout headerInfoLayout;
    private RelativeLayout headerGroupLayout;
    private RelativeLayout headerTopLayout;
    private TextView headerStatusView;
    private TextView groupSubjectView;
    private TextView groupContentsView;
    /**
     * These header views and clickTracker are package-private because the filter listeners read
     * them directly.
     */
    Button noticeFilterButton;
    Button scheduleFilterButton;
    private Button groupMoreButton;
    private ImageButton groupCloseButton;
    ImageView headerPrevImage;
    private Group group;
    String groupImageUrl;
    PullToRefreshListView listView;
    RelativeLayout guideAssetLayout;
    ViewGroup emptyViewLayout;
    GroupRepository store;
    JoyPreferences prefs;
    JoyBaseApplication analytics;
    /**
     * Current filter, starting as ALL. The filter listeners read it to decide whether a tap
     * selects a filter or clears it.
     */
    public TimeLineFilterType filterType;

    public TimeLineFragment()
    {
        filterType = TimeLineFilterType.ALL;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The instance survives activity recreation, so onActivityCreated may run again on an
        // object that already has a header; initHeader handles that case.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // The header is added before setAdapter because older ListView versions reject
        // addHeaderView once an adapter is set.
        initHeader();
        listView.setShowIndicator(false);
        listView.getRefreshableView().setAdapter(adapter);
        adapter.setListView(listView);
        adapter.setEmptyView(emptyViewLayout);
        adapter.setFragment(this);
        FragmentActivity activity = getActivity();
        adapter.setActivity(activity);
        // Group loading and the guide run only under PostingListActivity. The fragment registers
        // itself with the activity only if no timeline fragment is registered there yet.
        if(activity instanceof PostingListActivity)
        {
            PostingListActivity postinglistactivity = (PostingListActivity)activity;
            group = postinglistactivity.getCurrentGroup();
            if(postinglistactivity.getTimeLineFragment() == null)
                postinglistactivity.setTimeLineFragment(this);
            if(group != null)
                setGroup(group);
            updateGuide(postinglistactivity);
        }
    }

    void showGuide()
    {
        FragmentActivity activity = getActivity();
        // Only a PostingListActivity host reacts; otherwise the tap does nothing.
        if(activity instanceof PostingListActivity)
            ((PostingListActivity)activity).onStoreButtonClick();
    }

    public boolean isGuideVisible()
    {
        return guideAssetLayout != null && guideAssetLayout.getVisibility() == View.VISIBLE;
    }

    public void updateGuide(PostingListActivity postinglistactivity)
    {
        // The guide applies only while it is unread and an asset has been written. If the timeline
        // is not shown at that moment, the guide is marked read without being displayed, so it
        // never appears later.
        if(!prefs.getReadGuideAsset().get() && prefs.getHasBeenWroteAsset().get())
        {
            if(!postinglistactivity.isTimeLineShown())
                prefs.getReadGuideAsset().put(true);
            else
                displayGuide(postinglistactivity);
        } else
        {
            guideAssetLayout.setVisibility(View.GONE);
            postinglistactivity.hideStoreButton();
        }
    }

    public void displayGuide(PostingListActivity postinglistactivity)
    {
        guideAssetLayout.setVisibility(View.VISIBLE);
        postinglistactivity.showStoreButton();
    }

    public void hideGuide()
    {
        // Only a visible guide is dismissed. Dismissing stores the read flag, so updateGuide keeps
        // the guide hidden afterwards.
        if(isGuideVisible())
        {
            prefs.getReadGuideAsset().put(true);
            guideAssetLayout.setVisibility(View.GONE);
            FragmentActivity activity = getActivity();
            if(activity instanceof PostingListActivity)
                ((PostingListActivity)activity).hideStoreButton();
        }
    }

    private void initHeader()
    {
        ListView listview = listView.getRefreshableView();
        // A header left from an earlier run is removed only when the list has more than one
        // header. The new header is then added, so the fields below always point at the current
        // one.
        if(headerView != null && listview.getHeaderViewsCount() > 1)
            listview.removeHeaderView(headerView);
        headerView = View.inflate(getActivity(), R.layout.timeline_header_view, null);
        headerInfoLayout = (RelativeLayout)headerView.findViewById(R.id.headerInfoLayout);
        headerStatusView = (TextView)headerView.findViewById(R.id.headerStatusTextView);
        noticeFilterButton = (Button)headerView.findViewById(R.id.noticeFilterButton);
        noticeFilterButton.setOnClickListener(new NoticeFilterListener(this));
        scheduleFilterButton = (Button)headerView.findViewById(R.id.scheduleFilterButton);
        scheduleFilterButton.setOnClickListener(new ScheduleFilterListener(this));
        headerPrevImage = (ImageView)headerView.findViewById(R.id.headerPrevImageView);
        headerPrevImage.setOnClickListener(new PrevFilterListener(this));
        headerTopLayout = (RelativeLayout)headerView.findViewById(R.id.headerTopLayout);
        headerGroupLayout = (RelativeLayout)headerView.findViewById(R.id.headerGroupLayout);
        groupSubjectView = (TextView)headerView.findViewById(R.id.groupLayerSubjectTextView);
        groupContentsView = (TextView)headerView.findViewById(R.id.groupLayerContentsTextView);
        groupMoreButton = (Button)headerView.findViewById(R.id.groupLayerMoreButton);
        groupCloseButton = (ImageButton)headerView.findViewById(R.id.groupLayerCloseButton);
        listview.addHeaderView(headerView);
    }

    public void setGroupMembers(List<Member> list)
    {
        if(getActivity() != null)
        {
            // Each time a slot is missing, one child is added, until i + 1 slots exist. The slot
            // after the members can show an invite or more button.
            LinearLayout linearlayout = (LinearLayout)headerView.findViewById(R.id.groupMemberProfileLayout);
            // narrow screens get one member slot less; one extra slot holds the invite or more button
            int i;
            // Screens narrower than 360 dp show four member avatars, and wider ones show five.
            if(SystemUtil.getScreenWidthDp(getActivity()) < 360F)
                i = 4;
            else
                i = 5;
            if(list != null && list.size() > 0)
            {
                for(int j = 0; j < i + 1; j++)
                {
                    if(linearlayout.getChildCount() < i + 1)
                        linearlayout.addView(ProfileItemView.create(getActivity()));
                    TimelineHeaderView timelineheaderview = (TimelineHeaderView)linearlayout.getChildAt(j);
                    timelineheaderview.setGroup(group);
                    if(j >= list.size() || j == i)
                    {
                        // Trace with i = 5: three members fill slots 0-2, slot 3 invites and slots
                        // 4-5 are cleared. Five members fill slots 0-4 and slot 5 invites. Seven
                        // members fill slots 0-4 and slot 5 shows the more button.
                        if(i <= list.size() && j == i || i > list.size() && j == list.size())
                            if(i >= list.size())
                                timelineheaderview.showAddFriendButton();
                            else
                                timelineheaderview.showMoreButton();
                        else
                            timelineheaderview.bindUser(null);
                    } else
                    {
                        timelineheaderview.bindUser(list.get(j));
                    }
                }

            } else
            {
                // With a null or empty list, every slot is reset with a null group and a null
                // user.
                for(int k = 0; k < i + 1; k++)
                {
                    if(linearlayout.getChildCount() < i + 1)
                        linearlayout.addView(ProfileItemView.create(getActivity()));
                    TimelineHeaderView timelineheaderview1 = (TimelineHeaderView)linearlayout.getChildAt(k);
                    timelineheaderview1.setGroup(null);
                    timelineheaderview1.bindUser(null);
                }

            }
        }
    }

    private void updateNewNotice(Group group1)
    {
        View view = headerView.findViewById(R.id.newNoticeImageView);
        // The marker shows only for a non-null count above zero.
        if(group1.newNoticeCount != null && group1.newNoticeCount.intValue() > 0)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    private void updateGroupExtras(Group group1)
    {
    }

    public void setGroup(Group group1)
    {
        String s;
        if(group1 == null)
            s = null;
        else
            s = group1.id;
        // The filter is reset to ALL in every case. Only a group with a non-null id resets the
        // adapter, hides the header until showGroup shows it again, and starts a recent load.
        storeGroup(group1);
        filterType = TimeLineFilterType.ALL;
        updateFilterButtons();
        if(s != null)
        {
            adapter.setGroup(group1);
            headerView.setVisibility(View.GONE);
            adapter.loadRecent();
        }
    }

    private void storeGroup(Group group1)
    {
        group = group1;
    }

    public void showGroup(Group group1)
    {
        headerView.setVisibility(View.VISIBLE);
        setGroupMembers(group1.members);
        updateNewNotice(group1);
        updateGroupExtras(group1);
    }

    public void onGroupSelected(Group group1)
    {
        // A null group is ignored. The title update needs an attached activity, which is cast to
        // PostingListActivity.
        if(group1 != null)
        {
            showGroup(group1);
            if(getActivity() != null)
                ((PostingListActivity)getActivity()).updateGroupTitle(group1);
        }
    }

    public void notifyPosition(int i)
    {
        if(getActivity() != null)
            ((PostingListActivity)getActivity()).updateUnreadCount(i);
    }

    public void updateFilterButtons()
    {
        FragmentActivity activity = getActivity();
        // Nothing happens while detached, since theme attributes and strings need the activity.
        // Attributes are resolved on each call, so the buttons follow the current theme.
        if(activity != null)
        {
            if(filterType == TimeLineFilterType.NOTICE)
            {
                int j = ResourceUtils.getThemeAttributeId(activity, R.attr.timeline_btn_noti_selected);
                noticeFilterButton.setBackgroundResource(j);
            } else
            {
                int i = ResourceUtils.getThemeAttributeId(activity, R.attr.timeline_btn_noti_background);
                noticeFilterButton.setBackgroundResource(i);
            }
            if(filterType == TimeLineFilterType.SCHEDULE)
            {
                int l = ResourceUtils.getThemeAttributeId(activity, R.attr.timeline_btn_day_selected);
                scheduleFilterButton.setBackgroundResource(l);
            } else
            {
                int k = ResourceUtils.getThemeAttributeId(activity, R.attr.timeline_btn_day_background);
                scheduleFilterButton.setBackgroundResource(k);
            }
            // The info strip and its description show only while NOTICE or SCHEDULE is active.
            if(filterType == TimeLineFilterType.NOTICE)
            {
                headerInfoLayout.setVisibility(View.VISIBLE);
                headerStatusView.setText(getString(R.string.timeline_notice_filter_desc));
            } else
            if(filterType == TimeLineFilterType.SCHEDULE)
            {
                headerInfoLayout.setVisibility(View.VISIBLE);
                headerStatusView.setText(getString(R.string.timeline_schedule_filter_desc));
            } else
            {
                headerInfoLayout.setVisibility(View.GONE);
            }
            int j1 = ResourceUtils.getThemeAttributeId(activity, R.attr.timeline_btn_back_background);
            headerPrevImage.setImageResource(j1);
            headerStatusView.setTextColor(ResourceUtils.getThemeColor(activity, R.attr.basic_text_color));
        }
    }

    public void setFilterType(TimeLineFilterType timelinefiltertype)
    {
        // Postings are cleared only on a real change; choosing the same filter keeps them, but the
        // list still reloads below.
        if(filterType != timelinefiltertype)
        {
            filterType = timelinefiltertype;
            adapter.clear();
        }
        // Each filter's guide toast appears once, on its first selection, tracked by that filter's
        // own preference flag.
        if(timelinefiltertype == TimeLineFilterType.NOTICE)
        {
            if(!prefs.getHasBeenVisitedNoticeFilter().get())
            {
                prefs.getHasBeenVisitedNoticeFilter().put(true);
                ToastUtils.show(getActivity(), R.string.timeline_notice_filter_guide_desc);
            }
        } else
        if(timelinefiltertype == TimeLineFilterType.SCHEDULE && !prefs.getHasBeenVisitedScheduleFilter().get())
        {
            prefs.getHasBeenVisitedScheduleFilter().put(true);
            ToastUtils.show(getActivity(), R.string.timeline_schedule_filter_guide_desc);
        }
        updateFilterButtons();
        // The adapter needs the new filter before loadRecent, because load reads filterType when
        // it builds the loader.
        adapter.setFilterType(timelinefiltertype);
        adapter.loadRecent();
    }

    public void updatePosting(Posting posting)
    {
        // A vote posting has its items sorted by vote count before it replaces the entry with the
        // same id.
        if(posting.type == CardType.VOTE)
            posting.vote.sortItemsByVoteCount();
        adapter.replacePosting(posting);
    }
}
