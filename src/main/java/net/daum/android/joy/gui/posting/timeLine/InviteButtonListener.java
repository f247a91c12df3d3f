/*
 * Click handler for a profile slot's invite button: each tap calls that slot's addFriendButton
 * method.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

class InviteButtonListener
     implements View.OnClickListener
{

    final ProfileItemView owner;

    InviteButtonListener(ProfileItemView profileitemview)
    {
        owner = profileitemview;
    }

    @Override
    public void onClick(View view)
    {
        owner.addFriendButton();
    }
}
