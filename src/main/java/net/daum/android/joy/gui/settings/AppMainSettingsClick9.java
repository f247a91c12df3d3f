package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to toggleKakaoTheme and ignores the clicked view.
 */
class AppMainSettingsClick9 implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    AppMainSettingsClick9(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.toggleKakaoTheme();
    }
}
