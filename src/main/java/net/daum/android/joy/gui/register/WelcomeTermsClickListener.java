/*
 * Click listener that shows the terms through the welcome activity's showTerms; it holds no state.
 */
package net.daum.android.joy.gui.register;

import android.view.View;

class WelcomeTermsClickListener implements View.OnClickListener {

    final WelcomeActivity_ activity;


    WelcomeTermsClickListener(WelcomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTerms();
    }
}
