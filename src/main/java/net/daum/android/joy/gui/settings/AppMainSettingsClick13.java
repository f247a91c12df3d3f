package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to showLogoutDialog and ignores the clicked view.
 */
class AppMainSettingsClick13 implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    AppMainSettingsClick13(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.showLogoutDialog();
    }
}
