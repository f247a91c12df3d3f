/*
 * Click listener that forwards every click, whatever the view, to the activity's onWriteGuideClick
 * handler.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class OnRefreshClickListener implements View.OnClickListener {
    final PostingListActivity_ activity;
    OnRefreshClickListener(PostingListActivity_ activity) {
        this.activity = activity;
    }
    @Override public void onClick(View view) {
        activity.onWriteGuideClick();
    }
}
