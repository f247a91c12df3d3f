package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to openPasscodeSettings and ignores the clicked view.
 */
class PasscodeMenuClickListener implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    PasscodeMenuClickListener(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.openPasscodeSettings();
    }
}
