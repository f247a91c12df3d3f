package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to openAppVersion and ignores the clicked view.
 */
class AppMainSettingsClick3 implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    AppMainSettingsClick3(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.openAppVersion();
    }
}
