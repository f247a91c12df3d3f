/*
 * Click listener that requests a new verification code through resendCode on the verify activity;
 * it keeps no state.
 */
package net.daum.android.joy.gui.register;

import android.view.View;

class PhoneVerifyResendClickListener implements View.OnClickListener {

    final PhoneVerifyActivity_ activity;


    PhoneVerifyResendClickListener(PhoneVerifyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resendCode();
    }
}
