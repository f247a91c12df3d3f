package net.daum.android.joy.gui.posting.timeLine;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import net.daum.android.joy.JoyBaseApplication;

/**
 * Loads older postings when the last row shows, but only while the adapter reports more to load.
 */
class PreviousPageListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final TimeLineAdapter adapter;

    PreviousPageListener(TimeLineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLastItemVisible() {
        if (adapter.canLoadMore()) {
            adapter.loadPrevious();
            JoyBaseApplication.trackEvent("타임라인 스크롤", "Previous", "이전 글 불러오기", null);
        }
    }
}
