/*
 * Builds the intent that opens AppMainSettingsActivity_, optionally carrying a User, and starts it
 * for a result from a fragment when one is set, or through the base builder otherwise.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.daum.android.joy.model.User;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AppMainSettingsIntentBuilder
        extends ActivityIntentBuilder<AppMainSettingsIntentBuilder> {

    private Fragment fragment;

    public AppMainSettingsIntentBuilder(Context context) {
        super(context, AppMainSettingsActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        // When a fragment is set, the result comes back to that fragment's onActivityResult
        // instead of the host activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public AppMainSettingsIntentBuilder withUser(User user) {
        return super.extra("user", user);
    }
}
