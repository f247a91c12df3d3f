package net.daum.android.joy.gui.register;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the submit button after each change of the verification code, typed or filled in
 * from an SMS.
 */
class VerifyCodeWatcher implements TextWatcher {

    final PhoneVerifyActivity_ activity;

    VerifyCodeWatcher(PhoneVerifyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSubmitButton();
    }
}
