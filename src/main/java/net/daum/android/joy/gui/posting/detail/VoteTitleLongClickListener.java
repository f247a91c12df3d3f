/*
 * Long-pressing the vote title returns the result of copyVoteTitle, which copies the title text
 * shown in the view.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class VoteTitleLongClickListener
    implements View.OnLongClickListener {

    final InflatedPostingVoteView outerView;

    VoteTitleLongClickListener(InflatedPostingVoteView outer) {
        outerView = outer;
    }

    @Override
    public boolean onLongClick(View view) {
        return outerView.copyVoteTitle();
    }
}
