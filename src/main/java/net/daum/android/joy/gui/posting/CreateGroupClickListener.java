/*
 * Click handler bound to the create-group button; each tap calls the list activity's
 * onAddGroupClick and ignores the view.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class CreateGroupClickListener implements View.OnClickListener {
    final PostingListActivity_ activity;

    CreateGroupClickListener(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.onAddGroupClick();
    }
}
