/*
 * Click listener that opens the FAQ page through the verify activity's openFaq; it keeps no state.
 */
package net.daum.android.joy.gui.register;

import android.view.View;

class PhoneVerifyHelpClickListener implements View.OnClickListener {

    final PhoneVerifyActivity_ activity;


    PhoneVerifyHelpClickListener(PhoneVerifyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openFaq();
    }
}
