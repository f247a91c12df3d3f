/*
 * Long-press listener that calls refreshGooglePlusSession and returns true, which consumes the
 * press so no click follows.
 */
package net.daum.android.joy.gui.register;

import android.view.View;

class WelcomeLongClickListener implements View.OnLongClickListener {

    final WelcomeActivity_ activity;


    WelcomeLongClickListener(WelcomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.refreshGooglePlusSession();
        return true;
    }
}
