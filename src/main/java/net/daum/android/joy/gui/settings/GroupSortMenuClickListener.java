package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to toggleGroupSort and ignores the clicked view.
 */
class GroupSortMenuClickListener implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    GroupSortMenuClickListener(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.toggleGroupSort();
    }
}
