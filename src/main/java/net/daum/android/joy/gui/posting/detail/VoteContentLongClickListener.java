/*
 * On long press, returns the result of the vote view's copyContents, so the press counts as
 * handled when that method reports true.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class VoteContentLongClickListener
    implements View.OnLongClickListener {

    final InflatedPostingVoteView outerView;

    VoteContentLongClickListener(InflatedPostingVoteView outer) {
        outerView = outer;
    }

    @Override
    public boolean onLongClick(View view) {
        return outerView.copyContents();
    }
}
