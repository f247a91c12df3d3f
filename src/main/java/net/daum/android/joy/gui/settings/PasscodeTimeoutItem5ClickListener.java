/*
 * Click handler that passes the clicked timeout row itself to onTimeOptionClick on the settings
 * activity it was created with.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class PasscodeTimeoutItem5ClickListener implements View.OnClickListener {
    final PasscodeSettingsActivity_ activity;

    PasscodeTimeoutItem5ClickListener(PasscodeSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTimeOptionClick(view);
    }
}
