/*
 * Builds a ProfileViewFragment_ whose arguments hold the user, serialized under the key "user".
 * Call withUser before build, because build attaches args as they stand at that moment.
 */
package net.daum.android.joy.gui.leftmenu;

import net.daum.android.joy.model.User;

public class ProfileViewFragmentIntentBuilder extends
        org.androidannotations.api.builder.FragmentBuilder<ProfileViewFragmentIntentBuilder, ProfileViewFragment> {

    public ProfileViewFragment build() {
        ProfileViewFragment_ f = new ProfileViewFragment_();
        f.setArguments(args);
        return f;
    }

    public ProfileViewFragmentIntentBuilder withUser(User user) {
        args.putSerializable("user", user);
        return this;
    }
}
