/*
 * Click handler for a profile slot's more button: each tap calls that slot's moreButton method.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

class MoreButtonListener
     implements View.OnClickListener
{

    final ProfileItemView owner;

    MoreButtonListener(ProfileItemView profileitemview)
    {
        owner = profileitemview;
    }

    @Override
    public void onClick(View view)
    {
        owner.moreButton();
    }
}
