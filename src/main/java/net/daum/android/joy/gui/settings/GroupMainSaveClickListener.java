/*
 * Forwards a click on its view to onSaveClicked, which sends a changed group name and then stores
 * the chosen theme.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class GroupMainSaveClickListener implements View.OnClickListener {
    final GroupMainSettingsActivity_ activity;

    GroupMainSaveClickListener(GroupMainSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSaveClicked();
    }
}
