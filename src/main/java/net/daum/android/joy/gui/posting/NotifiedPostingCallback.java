package net.daum.android.joy.gui.posting;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.gui.posting.detail.PostingDetailActivity_;
import net.daum.android.joy.model.Posting;

/**
 * Opens the card a notification points to, once it is loaded; a comment notification scrolls
 * down to the comments.
 */
class NotifiedPostingCallback implements Callback<Posting> {
    final PostingListActivity owner;
    private final boolean scrollDown;

    NotifiedPostingCallback(PostingListActivity owner, boolean scrollDown) {
        this.owner = owner;
        this.scrollDown = scrollDown;
    }

    @Override
    public void accept(Posting posting) {
        if (posting != null) {
            PostingDetailActivity_.intent(owner).posting(posting).focusComment(scrollDown).start();
        }
    }
}
