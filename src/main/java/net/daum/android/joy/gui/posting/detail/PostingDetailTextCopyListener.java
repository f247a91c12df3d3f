/*
 * Forwards long presses to the owner's copyContent and returns its result, which marks the press
 * as consumed when true.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class PostingDetailTextCopyListener implements View.OnLongClickListener {

    final PostingDetailView owner;

    PostingDetailTextCopyListener(PostingDetailView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        return owner.copyContent();
    }

}
