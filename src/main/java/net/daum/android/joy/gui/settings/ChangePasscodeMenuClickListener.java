/*
 * Click handler that keeps the settings activity it was built with and calls its onChangePasscode
 * on every click, whatever view was clicked.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class ChangePasscodeMenuClickListener implements View.OnClickListener {
    final PasscodeSettingsActivity_ activity;

    ChangePasscodeMenuClickListener(PasscodeSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onChangePasscode();
    }
}
