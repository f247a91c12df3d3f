package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to showLogoutDialog and ignores the clicked view.
 */
class LogoutMenuClickListener implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    LogoutMenuClickListener(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.showLogoutDialog();
    }
}
