/*
 * Forwards a tap on the writer name to the layout, which adds the writer as a mention in the
 * detail activity.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class WriterNameClickListener implements View.OnClickListener {
    final PostingDetailLayout postingLayout;
    WriterNameClickListener(PostingDetailLayout postingLayout) {
        this.postingLayout = postingLayout;
    }
    @Override
    public void onClick(View v) {
        postingLayout.mentionWriter();
    }
}
