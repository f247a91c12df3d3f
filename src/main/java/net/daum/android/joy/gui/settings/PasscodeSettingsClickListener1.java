package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards a tap to onChangePasscode, which does nothing while the passcode is off.
 */
class PasscodeSettingsClickListener1 implements View.OnClickListener {
    final PasscodeSettingsActivity_ activity;

    PasscodeSettingsClickListener1(PasscodeSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onChangePasscode();
    }
}
