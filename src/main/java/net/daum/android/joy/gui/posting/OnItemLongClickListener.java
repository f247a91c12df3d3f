/*
 * Forwards a long press to openUsageIfNeeded and returns true, which marks the press as consumed
 * so no ordinary click follows it.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class OnItemLongClickListener implements View.OnLongClickListener {
    final PostingListActivity_ activity;
    OnItemLongClickListener(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        activity.openUsageIfNeeded();
        return true;
    }
}
