/*
 * Records an analytics event when a comment is accepted, carrying the count passed in at
 * construction; the accepted comment itself is not used.
 */
package net.daum.android.joy.gui.posting.detail;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.Comment;

class CommentCountCallback implements Callback<Comment> {

    final PostingDetailActivity owner;

    final long commentCount;

    CommentCountCallback(PostingDetailActivity owner, long commentCount) {
        this.owner = owner;
        this.commentCount = commentCount;
    }

    @Override
    public void accept(Comment result) {
        // A zero or negative count sends no event.
        if (this.commentCount > 0) {
            JoyBaseApplication.trackEvent("상세보기 댓글", "count", "멘션한 유저 수", this.commentCount);
        }
    }
}
