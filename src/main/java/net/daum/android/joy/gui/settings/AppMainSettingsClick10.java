package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to clearCache and ignores the clicked view.
 */
class AppMainSettingsClick10 implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    AppMainSettingsClick10(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.clearCache();
    }
}
