package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * Click handler that calls scrollToNewComments. The clicked view is ignored.
 */
class ClickHeaderListener implements View.OnClickListener {
    final PostingDetailActivity_ activity;

    ClickHeaderListener(PostingDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.scrollToNewComments();
    }
}
