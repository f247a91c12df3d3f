/*
 * Forwards each click on its view to showInviteDialog on the members activity, which ignores it
 * until a group has loaded.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

class InviteButtonClickListener implements View.OnClickListener {
    final GroupMembersActivity_ activity;
    InviteButtonClickListener(GroupMembersActivity_ owner) {
        this.activity = owner;
    }
    
    @Override
    public void onClick(View v) {
        this.activity.showInviteDialog();
    }
}
