/*
 * Click listener that forwards every click, whatever the view, to the activity's onInvitationClick
 * handler.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class OnFifthClickListener implements View.OnClickListener {
    final PostingListActivity_ activity;
    OnFifthClickListener(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onInvitationClick();
    }
}
