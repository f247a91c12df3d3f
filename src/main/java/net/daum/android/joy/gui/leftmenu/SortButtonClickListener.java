/*
 * Forwards each click on its view to showSortDialog on the members activity, which opens the
 * member sort dialog.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

class SortButtonClickListener implements View.OnClickListener {
    final GroupMembersActivity_ activity;
    SortButtonClickListener(GroupMembersActivity_ owner) {
        this.activity = owner;
    }
    
    @Override
    public void onClick(View v) {
        this.activity.showSortDialog();
    }
}
