package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * Forwards long presses on the content to the owning view, which copies the text. The owner's
 * result decides whether the press is consumed.
 */
class PostingDetailLongClickListener implements View.OnLongClickListener {

    final PostingDetailView owner;

    PostingDetailLongClickListener(PostingDetailView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long press, so Android fires no click after it.
        return owner.copyContent();
    }

}
