/*
 * Forwards taps on a vote item's check image to toggleVote, which flips the choice and informs the
 * vote view.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class VoteCheckClickListener implements View.OnClickListener {

    final VoteItemLayoutImpl owner;

    VoteCheckClickListener(VoteItemLayoutImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.toggleVote();
    }

}
