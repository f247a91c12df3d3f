package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to resetDeveloperPreferences and ignores the clicked view.
 */
class AppMainSettingsClick15 implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    AppMainSettingsClick15(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.resetDeveloperPreferences();
    }
}
