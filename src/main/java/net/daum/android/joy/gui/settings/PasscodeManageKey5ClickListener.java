/*
 * Click handler that passes the clicked view itself, not a fixed digit, to appendDigit on the
 * manage activity it holds.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class PasscodeManageKey5ClickListener implements View.OnClickListener {
    final PasscodeManageActivity_ activity;

    PasscodeManageKey5ClickListener(PasscodeManageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appendDigit(view);
    }
}
