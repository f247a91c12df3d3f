/*
 * Forwards a tap on the like-member strip to the layout, which opens a dialog listing the
 * posting's like members.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class LikeMembersClickListener implements View.OnClickListener {
    final PostingDetailLayout postingLayout;
    LikeMembersClickListener(PostingDetailLayout postingLayout) {
        this.postingLayout = postingLayout;
    }
    @Override
    public void onClick(View v) {
        postingLayout.showLikeMembers();
    }
}
