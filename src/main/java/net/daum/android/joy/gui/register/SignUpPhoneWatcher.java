package net.daum.android.joy.gui.register;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tells the form after each change of the phone number field, as the agreement boxes do on click.
 */
class SignUpPhoneWatcher implements TextWatcher {

    final UserSignFormActivity_ activity;

    SignUpPhoneWatcher(UserSignFormActivity_ activity) {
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
        activity.onViewsReady();
    }
}
