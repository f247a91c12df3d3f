/*
 * Once a user loads, gives it to the left menu if that fragment exists, then opens app settings
 * with it; a null user does nothing.
 */
package net.daum.android.joy.gui.posting;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.User;

class UserLoadCallback implements Callback<User> {
    final PostingListActivity owner;
    UserLoadCallback(PostingListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void accept(User user) {
        if (user != null) {
            if (owner.leftMenuFragment != null) {
                owner.leftMenuFragment.setUser(user);
            }
            PostingListActivity.openAppSettings(owner, user);
        }
    }
}
