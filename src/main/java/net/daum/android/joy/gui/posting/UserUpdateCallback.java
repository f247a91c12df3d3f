/*
 * Passes an updated user to the owner's left menu fragment; a null user leaves the menu unchanged.
 */
package net.daum.android.joy.gui.posting;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.User;

class UserUpdateCallback implements Callback<User> {
    final PostingListActivity owner;

    UserUpdateCallback(PostingListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void accept(User user) {
        if (user != null) {
            owner.leftMenuFragment.setUser(user);
        }
    }
}
