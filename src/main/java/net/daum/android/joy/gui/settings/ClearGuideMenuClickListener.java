package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to resetDeveloperPreferences and ignores the clicked view.
 */
class ClearGuideMenuClickListener implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    ClearGuideMenuClickListener(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.resetDeveloperPreferences();
    }
}
