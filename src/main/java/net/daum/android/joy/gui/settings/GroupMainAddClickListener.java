/*
 * Forwards a click on its view to onDeleteClicked, which asks whether to delete or leave the
 * group.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class GroupMainAddClickListener implements View.OnClickListener {
    final GroupMainSettingsActivity_ activity;

    GroupMainAddClickListener(GroupMainSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onDeleteClicked();
    }
}
