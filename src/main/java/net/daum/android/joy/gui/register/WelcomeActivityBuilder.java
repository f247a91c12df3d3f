/*
 * Builds the intent for WelcomeActivity_. startForResult goes through the held fragment when one
 * is set, so that fragment's onActivityResult gets the result; otherwise it goes through the
 * context.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;
import android.support.v4.app.Fragment;

public class WelcomeActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<WelcomeActivityBuilder> {

    private Fragment fragment;

    public WelcomeActivityBuilder(Context context) {
        super(context, WelcomeActivity_.class);
    }

    @Override public void startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
