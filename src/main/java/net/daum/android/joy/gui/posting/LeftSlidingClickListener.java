/*
 * Click handler bound to the left sliding button; each tap calls the list activity's
 * onStoreIconClick and ignores the view.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class LeftSlidingClickListener implements View.OnClickListener {
    final PostingListActivity_ activity;

    LeftSlidingClickListener(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.onStoreIconClick();
    }
}
