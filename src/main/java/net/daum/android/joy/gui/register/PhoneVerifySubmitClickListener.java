/*
 * Click listener that calls submitCode, which also removes any pending auto-submit before
 * verifying.
 */
package net.daum.android.joy.gui.register;

import android.view.View;

class PhoneVerifySubmitClickListener implements View.OnClickListener {

    final PhoneVerifyActivity_ activity;


    PhoneVerifySubmitClickListener(PhoneVerifyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitCode();
    }
}
