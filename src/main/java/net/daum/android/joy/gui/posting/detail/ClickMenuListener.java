/*
 * Click listener that passes the clicked view to sendComment on the held PostingDetailActivity_
 * for every click.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class ClickMenuListener implements View.OnClickListener {
    final PostingDetailActivity_ activity;

    ClickMenuListener(PostingDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.sendComment(view);
    }
}
