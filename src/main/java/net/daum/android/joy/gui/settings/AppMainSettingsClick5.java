package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to toggleHighQuality and ignores the clicked view.
 */
class AppMainSettingsClick5 implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    AppMainSettingsClick5(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.toggleHighQuality();
    }
}
