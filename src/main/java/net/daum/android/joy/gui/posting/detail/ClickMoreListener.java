/*
 * Click listener that calls sharePosting on the held PostingDetailActivity_ for every click and
 * ignores the clicked view.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class ClickMoreListener implements View.OnClickListener {
    final PostingDetailActivity_ activity;

    ClickMoreListener(PostingDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.sharePosting();
    }
}
