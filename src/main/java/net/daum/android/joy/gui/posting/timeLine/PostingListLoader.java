/*
 * Loads a page of timeline postings for a group id in the background and merges it into the shared
 * TimeLineAdapter. onStart removes the end-of-list footer and hides the empty placeholder.
 * finishTask picks the request from the load type. applyPostings drops the result if the adapter
 * has since moved to another group, load type or filter; otherwise it replaces, clears-and-appends
 * or appends postings, then shows a filter-specific empty placeholder or the end footer. onFinish
 * stops the pull-to-refresh indicator and clears the adapter's lastId.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.view.View;

import net.daum.android.joy.R;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.ListLoadType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.PostingList;
import net.daum.android.joy.model.TimeLineFilterType;

class PostingListLoader extends AuthenticatedTask {

    private final String query;

    private final ListLoadType loadType;

    private final TimeLineFilterType filterType;

    final TimeLineAdapter adapter;

    public PostingListLoader(TimeLineAdapter adapter, Context context, String query, ListLoadType loadType,
        TimeLineFilterType filterType) {
        super(context);
        this.adapter = adapter;
        this.query = query;
        this.loadType = loadType;
        this.filterType = filterType;
    }

    @Override
    protected PostingList runInBackground() {
        return finishTask();
    }

    protected PostingList finishTask() {
        // A null query yields a null result, which applyPostings ignores.
        if (query == null) {
            return null;
        }

        switch (loadType) {
            case REFRESH:
            case RECENT:
                return adapter.loader.getTimeline(query, filterType);
            case PREV:
                // The id of the last shown posting is the paging cursor. It is stored in
                // adapter.lastId until onFinish clears it. With no last posting, control falls
                // into the NEXT case and returns the empty list.
                Posting lastPosting = adapter.getLastPosting();
                if (lastPosting != null) {
                    adapter.lastId = lastPosting.id;
                    return adapter.loader.getTimelinePage(query, lastPosting.id, filterType);
                }
            // NEXT never issues a request.
            case NEXT:
                return PostingList.emptyList;
            default:
                return PostingList.emptyList;
        }
    }

    @Override
    protected void onStart() {
        if (adapter.emptyView != null) {
            // The footer is removed before each load because applyPostings may add it again.
            // Without this step it could be added twice.
            adapter.listView.getRefreshableView().removeFooterView(adapter.emptyView);
        }

        adapter.emptyContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onSuccess(Object result) {
        applyPostings((PostingList) result);
    }

    @Override
    protected void onFinish() {
        // Only REFRESH is started by pull-to-refresh, so only it ends that indicator.
        if (loadType.equals(ListLoadType.REFRESH)) {
            adapter.listView.onRefreshComplete();
        }
        adapter.lastId = null;
    }

    protected void applyPostings(PostingList postingList) {
        // These checks skip all UI work when there is no result, no attached activity or no
        // current group.
        if (postingList == null || adapter.activity == null || adapter.group == null) {
            return;
        }

        // ignore results of a request the adapter no longer shows
        if (org.apache.commons.lang.StringUtils.equals(adapter.group.id, query) && loadType == adapter.loadType
            && filterType == adapter.filterType) {
            // hasMore changes only for a result that still matches the adapter's state.
            adapter.hasMore = postingList.hasNext;

            switch (loadType) {
                case REFRESH:
                    // REFRESH replaces the list and also passes the returned group and
                    // new-notification count to a TimeLineFragment host.
                    adapter.replaceAll(postingList.getPostings());
                    if (adapter.fragment != null && adapter.fragment instanceof TimeLineFragment) {
                        ((TimeLineFragment) adapter.fragment).onGroupSelected(postingList.group);
                        ((TimeLineFragment) adapter.fragment).notifyPosition(postingList.newNotificationCount);
                    }
                    break;

                case RECENT:
                    // RECENT resets lastAnimatedPosition to -1 and empties the list. It then falls
                    // into PREV to append the loaded postings.
                    adapter.lastAnimatedPosition = -1;
                    adapter.clear();
                    if (adapter.fragment != null && adapter.fragment instanceof TimeLineFragment) {
                        ((TimeLineFragment) adapter.fragment).onGroupSelected(postingList.group);
                        ((TimeLineFragment) adapter.fragment).notifyPosition(postingList.newNotificationCount);
                    }
                    // falls through to append the loaded postings
                case PREV:
                    adapter.addPostings(postingList.getPostings());
                    break;
                case NEXT:
                default:
                    break;
            }

            // An empty NOTICE or SCHEDULE result shows the placeholder with that filter's image
            // and texts. Any other result with no further pages gets the end footer instead.
            if (filterType == TimeLineFilterType.NOTICE && postingList.getPostings().isEmpty()) {
                adapter.emptyContainer.setVisibility(View.VISIBLE);
                adapter.emptyIcon.setImageResource(R.drawable.timeline_img_blank_noti);
                adapter.emptyTitle.setText(adapter.activity.getString(R.string.alert_no_notice_title));
                adapter.emptyMessage.setText(adapter.activity.getString(R.string.alert_no_notice_desc));
            } else if (filterType == TimeLineFilterType.SCHEDULE && postingList.getPostings().isEmpty()) {
                adapter.emptyContainer.setVisibility(View.VISIBLE);
                adapter.emptyIcon.setImageResource(R.drawable.timeline_img_blank_date);
                adapter.emptyTitle.setText(adapter.activity.getString(R.string.groupasset_schedule_empty_title));
                adapter.emptyMessage.setText(adapter.activity.getString(R.string.groupasset_schedule_empty_notice));
            } else if (!adapter.hasMore) {
                if (adapter.emptyView == null) {
                    // The footer view is inflated once and kept on the adapter for reuse by later
                    // loads.
                    adapter.emptyView = View.inflate(adapter.activity, R.layout.timeline_footer_view, null);
                }
                adapter.listView.getRefreshableView().addFooterView(adapter.emptyView);
            }
        }
    }
}
