package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to toggleKakaoTheme and ignores the clicked view.
 */
class KakaoThemeMenuClickListener implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    KakaoThemeMenuClickListener(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.toggleKakaoTheme();
    }
}
