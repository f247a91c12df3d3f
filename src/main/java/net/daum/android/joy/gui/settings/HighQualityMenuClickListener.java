package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to toggleHighQuality and ignores the clicked view.
 */
class HighQualityMenuClickListener implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    HighQualityMenuClickListener(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.toggleHighQuality();
    }
}
