/*
 * Callback that hands the loaded user to the fragment's setUser, which caches it and redraws the
 * profile views.
 */
package net.daum.android.joy.gui.leftmenu;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.User;

class UserCallback implements Callback<User> {

    final MainLeftFragment fragment;

    UserCallback(final MainLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(final User result) {
        fragment.setUser(result);
    }
}
