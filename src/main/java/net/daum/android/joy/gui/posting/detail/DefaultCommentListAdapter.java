/*
 * Final CommentListAdapter subclass that stores its context and can only be built through the
 * static create method; init_ has an empty body.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;

public final class DefaultCommentListAdapter extends CommentListAdapter {

    private Context context;

    private DefaultCommentListAdapter(Context paramContext) {
        super(paramContext);
        this.context = paramContext;
        init_();
    }

    public static DefaultCommentListAdapter create(Context paramContext) {
        return new DefaultCommentListAdapter(paramContext);
    }

    private void init_() {
    }

}
