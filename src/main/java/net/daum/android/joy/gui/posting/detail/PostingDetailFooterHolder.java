package net.daum.android.joy.gui.posting.detail;

import android.content.Context;

public class PostingDetailFooterHolder extends CommentItemView {

    public PostingDetailFooterHolder(Context context) {
        super(context);
    }

    /**
     * Reveals more of the older comments, only when the context is a PostingDetailActivity. Any
     * other context does nothing.
     */
    void refreshOwner() {
        if (context instanceof PostingDetailActivity) {
            ((PostingDetailActivity) context).commentAdapter.showMoreComments();
        }
    }
}
