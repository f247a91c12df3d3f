/*
 * Opens the profile dialog for the tapped member by reading the adapter's item at that position.
 * The item must be a User, or the cast throws.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;
import android.widget.AdapterView;

import net.daum.android.joy.model.User;

class ExcludeMembersItemClickListener implements AdapterView.OnItemClickListener {

    final ExcludeMembersActivity_ activity;

    ExcludeMembersItemClickListener(ExcludeMembersActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openProfile((User) parent.getAdapter().getItem(position));
    }
}
