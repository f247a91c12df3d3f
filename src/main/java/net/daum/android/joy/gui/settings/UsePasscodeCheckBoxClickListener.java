/*
 * Click handler for the passcode check box that calls onPasscodeToggle on the settings activity it
 * holds and ignores the clicked view.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class UsePasscodeCheckBoxClickListener implements View.OnClickListener {
    final PasscodeSettingsActivity_ activity;

    UsePasscodeCheckBoxClickListener(PasscodeSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onPasscodeToggle();
    }
}
