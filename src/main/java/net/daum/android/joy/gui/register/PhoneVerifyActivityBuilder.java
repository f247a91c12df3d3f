package net.daum.android.joy.gui.register;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.daum.android.joy.model.write.UserForWrite;

/**
 * Builds the intent for PhoneVerifyActivity_. Each with* method stores one extra under a fixed
 * key.
 */
public class PhoneVerifyActivityBuilder extends org.a.a.a.a_2<PhoneVerifyActivityBuilder> {

    private Fragment fragment;

    public PhoneVerifyActivityBuilder(Context context) {
        super(context, PhoneVerifyActivity_.class);
    }

    /**
     * Started from a fragment when one is set, so its result returns to that fragment.
     */
    @Override public void a(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }

    public PhoneVerifyActivityBuilder withPrettyPhoneNumber(String prettyPhoneNumber) {
        // These key names must match the extras the activity reads.
        return super.a("prettyPhoneNumber", prettyPhoneNumber);
    }

    public PhoneVerifyActivityBuilder withUserForm(UserForWrite userForm) {
        return super.a("userForm", userForm);
    }

    public PhoneVerifyActivityBuilder withActionType(int actionType) {
        return super.a("actionType", actionType);
    }

    public PhoneVerifyActivityBuilder withRequestForm(UserForWrite requestForm) {
        return super.a("requestForm", requestForm);
    }
}
