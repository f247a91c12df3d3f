/*
 * Click handler bound to the back image view; each tap calls the list activity's onBackToStore and
 * ignores the view.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class GoBackClickListener implements View.OnClickListener {
    final PostingListActivity_ activity;

    GoBackClickListener(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.onBackToStore();
    }
}
