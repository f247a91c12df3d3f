/*
 * Scroll listener for the detail list. It remembers how far the PostingDetailView child has moved
 * and passes that offset, negated, to headerView when scrolling stops. It also clears the
 * new-comment count and reloads comments on every callback while the list reports being at the
 * bottom.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;
import android.widget.AbsListView;

class DetailScrollListener implements AbsListView.OnScrollListener {

    final PostingDetailActivity owner;

    /**
     * Pixel top of the PostingDetailView child, captured only while the first visible item is 1;
     * it keeps its last value otherwise.
     */
    private int scrollOffset;

    DetailScrollListener(PostingDetailActivity owner) {
        this.owner = owner;

        scrollOffset = 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && owner.headerView != null) {
            owner.headerView.setPhotoIndex(-scrollOffset);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == 1) {
            View firstView = view.getChildAt(0);
            if (firstView instanceof PostingDetailView) {
                scrollOffset = firstView.getTop();
            }
        }
        // Runs on every scroll callback while at the bottom, clearing the new-comment badge before
        // reloading the comments.
        if (owner.isAtBottom()) {
            owner.clearNewCommentCount();
            owner.loadComments();
        }

    }

}
