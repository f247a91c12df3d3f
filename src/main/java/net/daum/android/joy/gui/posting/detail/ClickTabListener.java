/*
 * Click listener that passes the clicked view to sendComment on the held PostingDetailActivity_
 * for every click.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class ClickTabListener implements View.OnClickListener {
    final PostingDetailActivity_ activity;

    ClickTabListener(PostingDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.sendComment(view);
    }
}
