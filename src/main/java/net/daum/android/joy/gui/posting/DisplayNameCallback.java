/*
 * Passes a loaded user's display name to the owner, which builds its screen name from it.
 */
package net.daum.android.joy.gui.posting;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.User;

class DisplayNameCallback implements Callback<User> {
    final PostingListActivity owner;

    DisplayNameCallback(PostingListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void accept(User user) {
        owner.buildScreenName(user.getDisplayName());
    }
}
