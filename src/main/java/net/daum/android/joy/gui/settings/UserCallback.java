/*
 * Callback that stores the received User on its SettingsActivity owner and then calls
 * loadProfileImage, so the user field is already set when that call begins.
 */
package net.daum.android.joy.gui.settings;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.User;

class UserCallback implements Callback<User> {
    final SettingsActivity owner;

    UserCallback(SettingsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void accept(User response) {
        this.owner.user = response;
        this.owner.loadProfileImage();
    }
}
