package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to openProfileEdit and ignores the clicked view.
 */
class AppMainSettingsClick2 implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    AppMainSettingsClick2(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.openProfileEdit();
    }
}
