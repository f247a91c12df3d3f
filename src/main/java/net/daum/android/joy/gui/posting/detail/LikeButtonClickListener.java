/*
 * Forwards a tap on the like button to the owning layout's toggleLike, which starts the like or
 * unlike request.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class LikeButtonClickListener implements View.OnClickListener {
    final PostingDetailLayout postingLayout;
    LikeButtonClickListener(PostingDetailLayout postingLayout) {
        this.postingLayout = postingLayout;
    }
    @Override
    public void onClick(View v) {
        postingLayout.toggleLike();
    }
}
