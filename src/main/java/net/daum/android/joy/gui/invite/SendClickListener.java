/*
 * Forwards any click on its view to the activity's sendInvitations.
 */
package net.daum.android.joy.gui.invite;

import android.view.View;

class SendClickListener
    implements android.view.View.OnClickListener
{

    final InviteByContactActivity_ activity;

    SendClickListener(InviteByContactActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendInvitations();
    }
}
