/*
 * Concrete timeline fragment that creates its dependencies and binds its views. onCreate swaps in
 * this fragment's own view-change notifier, lets initialize register the fragment and build the
 * preferences, click guard, adapter and repository, then restores the previous notifier. Once the
 * view exists, onViewCreated fires onViewChanged, which fills guideAssetLayout, listView and
 * emptyViewLayout and hooks up the guide click. This happens before the parent's
 * onActivityCreated, which relies on those fields.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.utils.DelayedClickGuard;
import net.daum.android.joy.utils.JoyPreferences;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimeLineListFragment extends TimeLineFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public TimeLineListFragment()
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // With viewHelper as the current notifier, the registration inside initialize attaches to
        // this fragment's notifier rather than another one.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initialize(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public View findViewById(int i)
    {
        View view;
        // Returns null until onCreateView has produced the root view.
        if(rootView == null)
            view = null;
        else
            view = rootView.findViewById(i);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        // The base Fragment returns no view, so the timeline layout is inflated here instead.
        if(rootView == null)
            rootView = layoutinflater.inflate(R.layout.timeline_list_fragment, viewgroup, false);
        return rootView;
    }

    private void initialize(Bundle bundle)
    {
        prefs = new JoyPreferences(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        analytics = JoyApplication_.getApplicationInstance();
        clickTracker = DelayedClickGuard.getInstance(getActivity());
        adapter = TimeLineListAdapter.create((Context)getActivity());
        store = AppGroupRepository.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        viewHelper.notifyViewChanged(this);
    }

    public static TimeLineFragmentBuilder builder()
    {
        return new TimeLineFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        guideAssetLayout = (RelativeLayout)hasviews.findViewById(R.id.guideAssetLayout);
        listView = (PullToRefreshListView)hasviews.findViewById(R.id.timeLineListView);
        emptyViewLayout = (ViewGroup)hasviews.findViewById(R.id.emptyViewLayout);
        View view = hasviews.findViewById(R.id.guideAssetContentLayout);
        if(view != null)
            view.setOnClickListener(new GuideClickListener(this));
    }

    private void readArguments()
    {
        Bundle bundle = getArguments();
        // groupImageUrl is set only when the key is present; otherwise it is left unchanged.
        if(bundle != null && bundle.containsKey("groupImageUrl"))
            groupImageUrl = bundle.getString("groupImageUrl");
    }
}
