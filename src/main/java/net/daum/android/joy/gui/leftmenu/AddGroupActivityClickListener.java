/*
 * Forwards every click on the view it is attached to into the add-group activity's submit step,
 * without checks of its own.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

class AddGroupActivityClickListener implements View.OnClickListener {

    final AddGroupActivity_ activity;

    AddGroupActivityClickListener(AddGroupActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
