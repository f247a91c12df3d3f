/*
 * Click handler bound to the write menu button; each tap calls the list activity's
 * onWriteMenuClick and ignores the view.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class WriteMenuClickListener implements View.OnClickListener {
    final PostingListActivity_ activity;

    WriteMenuClickListener(PostingListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.onWriteMenuClick();
    }
}
