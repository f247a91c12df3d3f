/*
 * Passes the position of the tapped item to the add-group activity's theme selection. The clicked
 * view and the row id are not used.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;
import android.widget.AdapterView;

class AddGroupItemClickListener implements AdapterView.OnItemClickListener {

    final AddGroupActivity_ activity;

    AddGroupItemClickListener(AddGroupActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectTheme(position);
    }
}
