/*
 * Forwards a tap on the notice read count to the layout, which lists the notice members in a
 * dialog when there are any.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class NoticeCountClickListener implements View.OnClickListener {
    final PostingDetailLayout postingLayout;
    NoticeCountClickListener(PostingDetailLayout postingLayout) {
        this.postingLayout = postingLayout;
    }
    @Override
    public void onClick(View v) {
        postingLayout.showNoticeMembers();
    }
}
