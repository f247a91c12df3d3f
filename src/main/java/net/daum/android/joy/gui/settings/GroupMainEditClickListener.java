/*
 * Forwards a click on its view to onExcludeMembersClicked, which opens the member exclusion screen
 * for a result.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class GroupMainEditClickListener implements View.OnClickListener {
    final GroupMainSettingsActivity_ activity;

    GroupMainEditClickListener(GroupMainSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onExcludeMembersClicked();
    }
}
