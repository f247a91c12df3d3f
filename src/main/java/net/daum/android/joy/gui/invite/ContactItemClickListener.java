/*
 * Forwards a tap on a contact row to the activity's onContactToggled, using the row position; the
 * row id argument is not used.
 */
package net.daum.android.joy.gui.invite;

import android.view.View;
import android.widget.AdapterView;

class ContactItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final InviteByContactActivity_ activity;

    ContactItemClickListener(InviteByContactActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onContactToggled(position);
    }
}
