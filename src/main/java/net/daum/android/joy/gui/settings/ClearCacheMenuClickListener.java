package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to clearCache and ignores the clicked view.
 */
class ClearCacheMenuClickListener implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    ClearCacheMenuClickListener(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.clearCache();
    }
}
