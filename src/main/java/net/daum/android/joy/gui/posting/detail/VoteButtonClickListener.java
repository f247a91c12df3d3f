/*
 * Runs the vote view's submitVote on each click, which either submits the checked choices or
 * clears earlier ones.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class VoteButtonClickListener
    implements View.OnClickListener {

    final InflatedPostingVoteView outerView;

    VoteButtonClickListener(InflatedPostingVoteView outer) {
        outerView = outer;
    }

    @Override
    public void onClick(View view) {
        outerView.submitVote();
    }
}
