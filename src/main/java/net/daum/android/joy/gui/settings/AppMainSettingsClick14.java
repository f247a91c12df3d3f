package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to openNotificationSettings and ignores the clicked view.
 */
class AppMainSettingsClick14 implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    AppMainSettingsClick14(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.openNotificationSettings();
    }
}
