package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * A long press on a detail card's text copies the posting contents; it is consumed only when
 * something was copied.
 */
class CardContentsLongClickListener implements View.OnLongClickListener {

    final PostingDetailCardLayout owner;

    CardContentsLongClickListener(PostingDetailCardLayout owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        return owner.copyContents();
    }
}
