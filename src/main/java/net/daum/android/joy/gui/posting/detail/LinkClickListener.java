/*
 * Forwards a tap on the link preview to the layout, which opens the posting's first link with a
 * view intent.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class LinkClickListener implements View.OnClickListener {
    final PostingDetailLayout postingLayout;
    LinkClickListener(PostingDetailLayout postingLayout) {
        this.postingLayout = postingLayout;
    }
    @Override
    public void onClick(View v) {
        postingLayout.openLink();
    }
}
