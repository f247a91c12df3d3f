/*
 * Passes the tapped grid position to onThemeSelected, which only marks that theme; it is stored
 * after a group save succeeds.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;
import android.widget.AdapterView;

class GroupMainItemClickListener implements AdapterView.OnItemClickListener {
    final GroupMainSettingsActivity_ activity;

    GroupMainItemClickListener(GroupMainSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onThemeSelected(position);
    }
}
