package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to resetEventPreferences and ignores the clicked view.
 */
class ClearEventMenuClickListener implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    ClearEventMenuClickListener(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.resetEventPreferences();
    }
}
