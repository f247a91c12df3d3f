package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to openNotificationSettings and ignores the clicked view.
 */
class NotificationMenuClickListener implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    NotificationMenuClickListener(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.openNotificationSettings();
    }
}
