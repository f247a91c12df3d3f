/*
 * Builds intents for UserSignFormActivity_: each setter stores its value as an extra under a fixed
 * key and returns the builder, so calls chain in any order before startForResult. startForResult
 * launches from the fragment field when it is non-null and otherwise uses the base builder.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;
import android.support.v4.app.Fragment;

public class UserSignFormIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<UserSignFormIntentBuilder> {
    private Fragment fragment;

    public UserSignFormIntentBuilder(Context context) {
        super(context, UserSignFormActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public UserSignFormIntentBuilder setName(String name) {
        return super.extra("name", name);
    }

    /**
     * Takes an Integer so callers can pass null when no birthday was parsed; setMonth does the
     * same.
     */
    public UserSignFormIntentBuilder setDay(Integer day) {
        return super.extra("day", day);
    }

    public UserSignFormIntentBuilder setActionType(int actionType) {
        return super.extra("actionType", actionType);
    }

    public UserSignFormIntentBuilder setProfileImageUrl(String profileImageUrl) {
        return super.extra("profileImageUrl", profileImageUrl);
    }

    public UserSignFormIntentBuilder setMonth(Integer month) {
        return super.extra("month", month);
    }

    public UserSignFormIntentBuilder setAccessToken(String accessToken) {
        return super.extra("accessToken", accessToken);
    }
}
