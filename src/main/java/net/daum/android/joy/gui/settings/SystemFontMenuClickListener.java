package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to toggleSystemFont and ignores the clicked view.
 */
class SystemFontMenuClickListener implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    SystemFontMenuClickListener(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.toggleSystemFont();
    }
}
