/*
 * Click handler for a profile slot's avatar image: each tap calls that slot's avatarView method.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

class ProfileClickListener
     implements View.OnClickListener
{

    final ProfileItemView owner;

    ProfileClickListener(ProfileItemView profileitemview)
    {
        owner = profileitemview;
    }

    @Override
    public void onClick(View view)
    {
        owner.avatarView();
    }
}
