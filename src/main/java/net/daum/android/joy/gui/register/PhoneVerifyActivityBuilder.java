/*
 * Builds the intent that opens PhoneVerifyActivity_. It stores the display phone number, the user
 * and request forms, and the actionType as extras under fixed keys.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.daum.android.joy.model.write.UserForWrite;

public class PhoneVerifyActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PhoneVerifyActivityBuilder> {

    private Fragment fragment;

    public PhoneVerifyActivityBuilder(Context context) {
        super(context, PhoneVerifyActivity_.class);
    }

    @Override public void startForResult(int requestCode) {
        // When a fragment is held, the request goes through it, so that fragment's
        // onActivityResult gets the result; otherwise the context starts the activity.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public PhoneVerifyActivityBuilder withPrettyPhoneNumber(String prettyPhoneNumber) {
        return super.extra("prettyPhoneNumber", prettyPhoneNumber);
    }

    public PhoneVerifyActivityBuilder withUserForm(UserForWrite userForm) {
        return super.extra("userForm", userForm);
    }

    public PhoneVerifyActivityBuilder withActionType(int actionType) {
        return super.extra("actionType", actionType);
    }

    public PhoneVerifyActivityBuilder withRequestForm(UserForWrite requestForm) {
        return super.extra("requestForm", requestForm);
    }
}
