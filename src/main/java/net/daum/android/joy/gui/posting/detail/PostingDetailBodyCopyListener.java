/*
 * Forwards long presses to the owning detail view's copyContent, whose boolean result decides
 * whether the press is consumed.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class PostingDetailBodyCopyListener implements View.OnLongClickListener {

    final PostingDetailView owner;

    PostingDetailBodyCopyListener(PostingDetailView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        return owner.copyContent();
    }

}
