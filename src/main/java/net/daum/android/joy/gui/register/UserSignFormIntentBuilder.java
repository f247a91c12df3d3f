package net.daum.android.joy.gui.register;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Builder for UserSignFormActivity_. Each setter stores one extra under a fixed key, and the form
 * screen has to read it back under the same name.
 */
public class UserSignFormIntentBuilder extends org.a.a.a.a_2<UserSignFormIntentBuilder> {
    private Fragment fragment;

    public UserSignFormIntentBuilder(Context context) {
        super(context, UserSignFormActivity_.class);
    }

    @Override
    public void a(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }

    public UserSignFormIntentBuilder setName(String name) {
        return super.a("name", name);
    }

    /**
     * Day and month are Integer so null can be passed when no birthday is known.
     */
    public UserSignFormIntentBuilder setDay(Integer day) {
        return super.a("day", day);
    }

    /**
     * Callers shown pass 1 with request code 1, 2 with request code 2, or 3 with request code 1.
     */
    public UserSignFormIntentBuilder setActionType(int actionType) {
        return super.a("actionType", actionType);
    }

    public UserSignFormIntentBuilder setProfileImageUrl(String profileImageUrl) {
        return super.a("profileImageUrl", profileImageUrl);
    }

    public UserSignFormIntentBuilder setMonth(Integer month) {
        return super.a("month", month);
    }

    public UserSignFormIntentBuilder setAccessToken(String accessToken) {
        return super.a("accessToken", accessToken);
    }
}
