/*
 * Click listener that forwards every click, whatever the view, to the activity's
 * onStoreButtonClick handler.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class OnFourthClickListener implements View.OnClickListener {
    final PostingListActivity_ activity;
    OnFourthClickListener(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onStoreButtonClick();
    }
}
