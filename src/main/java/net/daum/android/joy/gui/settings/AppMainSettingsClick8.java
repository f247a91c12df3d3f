package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to openBlog and ignores the clicked view.
 */
class AppMainSettingsClick8 implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    AppMainSettingsClick8(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.openBlog();
    }
}
