package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to toggleGroupSort and ignores the clicked view.
 */
class AppMainSettingsClick6 implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    AppMainSettingsClick6(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.toggleGroupSort();
    }
}
