/*
 * Grid item listener that reads the clicked item from the adapter by position and passes it to the
 * dialog's onInvitationTypeClicked.
 */
package net.daum.android.joy.gui.guide;

import android.view.View;
import android.widget.AdapterView;

import net.daum.android.joy.model.InvitationType;

class HelpInvitationItemClickListener
    implements AdapterView.OnItemClickListener
{

    private final HelpAcceptInvitationDialog_ target;

    HelpInvitationItemClickListener(HelpAcceptInvitationDialog_ target) {
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold InvitationType items, or this cast throws ClassCastException.
        this.target.onInvitationTypeClicked(((InvitationType) (parent.getAdapter().getItem(position))));
    }

}
