package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * Forwards taps on the content to the owning view, which opens the posting's link. It holds a
 * strong reference to that view.
 */
class PostingDetailClickListener implements View.OnClickListener {

    final PostingDetailView owner;

    PostingDetailClickListener(PostingDetailView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Ignores which view was tapped, so the same listener can be shared by several views.
        owner.openLink();
    }

}
