/*
 * Text-only posting card: bindContent puts the posting's contents into contentsView, which the
 * subclass must have looked up beforehand.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;

import net.daum.android.joy.model.Posting;

public class PostingDetailTextLayout extends PostingDetailCardLayout {
    PostingDetailContentTextView contentsView;

    public PostingDetailTextLayout(Context context, Posting posting) {
        super(context, posting);
    }

    @Override
    protected void bindContent() {
        contentsView.setTextContent(posting.contents);
    }

}
