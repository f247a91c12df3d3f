/*
 * Forwards taps on a comment's text to the owning row's onCommentClick, which adds a mention of
 * the writer.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class OtherCommentTextClickListener implements View.OnClickListener {

    final OtherCommentLayoutImpl owner;

    OtherCommentTextClickListener(OtherCommentLayoutImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onCommentClick();
    }

}
