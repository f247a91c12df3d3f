/*
 * Long-press listener on a text card's content that calls copyContents, so the press is consumed
 * only when text was copied.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class PostingDetailTextLongClickListener implements View.OnLongClickListener {

    final PostingDetailTextLayoutImpl owner;

    PostingDetailTextLongClickListener(PostingDetailTextLayoutImpl owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        return owner.copyContents();
    }

}
