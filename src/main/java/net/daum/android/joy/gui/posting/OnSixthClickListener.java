/*
 * Click listener that forwards every click, whatever the view, to the activity's onGroupMenuClick
 * handler.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class OnSixthClickListener implements View.OnClickListener {
    final PostingListActivity_ activity;
    OnSixthClickListener(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onGroupMenuClick();
    }
}
