/*
 * Forwards taps on a comment's writer name to onCommentClick too, so name and text taps behave the
 * same.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class OtherCommentWriterClickListener implements View.OnClickListener {

    final OtherCommentLayoutImpl owner;

    OtherCommentWriterClickListener(OtherCommentLayoutImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onCommentClick();
    }

}
