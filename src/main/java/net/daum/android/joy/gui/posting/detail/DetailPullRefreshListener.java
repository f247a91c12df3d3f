/*
 * Pull-to-refresh listener for the detail list: each pull starts a new PostingLoadTask, passing
 * the owning activity as both owner and context, and logs an analytics event.
 */
package net.daum.android.joy.gui.posting.detail;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import net.daum.android.joy.JoyBaseApplication;

class DetailPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final PostingDetailActivity owner;

    DetailPullRefreshListener(PostingDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        new PostingLoadTask(owner, owner).execute();

        JoyBaseApplication.trackEvent("상세보기 스크롤", "Refresh", "새로고침", null);
    }

}
