package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to openAppVersion and ignores the clicked view.
 */
class VersionMenuClickListener implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    VersionMenuClickListener(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.openAppVersion();
    }
}
