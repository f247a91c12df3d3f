/*
 * Click listener that calls showWriterMenu on the held PostingDetailActivity_ for every click and
 * ignores the clicked view.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class ClickWriteListener implements View.OnClickListener {
    final PostingDetailActivity_ activity;

    ClickWriteListener(PostingDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showWriterMenu();
    }
}
