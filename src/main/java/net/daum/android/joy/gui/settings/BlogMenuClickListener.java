package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to openBlog and ignores the clicked view.
 */
class BlogMenuClickListener implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    BlogMenuClickListener(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.openBlog();
    }
}
