/*
 * Opens the voter list dialog through showVoterList when the total vote count text it is attached
 * to is clicked.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class VoteMemberClickListener
    implements View.OnClickListener {

    final InflatedPostingVoteView outerView;

    VoteMemberClickListener(InflatedPostingVoteView outer) {
        outerView = outer;
    }

    @Override
    public void onClick(View view) {
        outerView.showVoterList();
    }
}
