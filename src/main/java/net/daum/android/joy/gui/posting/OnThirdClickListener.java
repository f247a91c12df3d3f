/*
 * Click listener that forwards every click, whatever the view, to the activity's
 * openNotificationList method.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class OnThirdClickListener implements View.OnClickListener {
    final PostingListActivity_ activity;
    OnThirdClickListener(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openNotificationList();
    }
}
