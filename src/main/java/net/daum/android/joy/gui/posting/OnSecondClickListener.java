/*
 * Click listener that forwards every click, whatever the view, to the activity's onTopLogoClick
 * handler.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class OnSecondClickListener implements View.OnClickListener {
    final PostingListActivity_ activity;
    OnSecondClickListener(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTopLogoClick();
    }
}
