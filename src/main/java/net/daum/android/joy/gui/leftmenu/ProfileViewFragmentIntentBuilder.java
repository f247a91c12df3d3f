package net.daum.android.joy.gui.leftmenu;

import net.daum.android.joy.model.User;

public class ProfileViewFragmentIntentBuilder extends
        org.a.a.a.c<ProfileViewFragmentIntentBuilder> {

    /**
     * Always builds the ProfileViewFragment_ subclass, not the plain fragment.
     */
    public ProfileViewFragment build() {
        ProfileViewFragment_ f = new ProfileViewFragment_();
        f.setArguments(a);
        return f;
    }

    public ProfileViewFragmentIntentBuilder withUser(User user) {
        // Stored under the key "user", and the fragment must read that same key.
        a.putSerializable("user", user);
        return this;
    }
}
