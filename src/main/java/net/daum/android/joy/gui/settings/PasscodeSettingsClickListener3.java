package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards a tap to onPasscodeToggle; the mode is chosen from the current state.
 */
class PasscodeSettingsClickListener3 implements View.OnClickListener {
    final PasscodeSettingsActivity_ activity;

    PasscodeSettingsClickListener3(PasscodeSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onPasscodeToggle();
    }
}
