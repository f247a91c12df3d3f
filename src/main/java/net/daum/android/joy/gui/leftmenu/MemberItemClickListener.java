/*
 * Opens the profile of a tapped member.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;
import android.widget.AdapterView;

import net.daum.android.joy.model.User;

class MemberItemClickListener implements AdapterView.OnItemClickListener {
    final GroupMembersActivity_ activity;
    
    MemberItemClickListener(GroupMembersActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item at the clicked position from the grid's own adapter and casts it, so
        // every adapter item must be a User.
        User item = (User) parent.getAdapter().getItem(position);
        this.activity.showProfile(item);
    }
}
