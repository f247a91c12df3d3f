/*
 * Footer button listener that hands each tap to the view's refreshOwner, keeping a fixed reference
 * to that view.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class PrevButtonClickListener
    implements android.view.View.OnClickListener
{

    final CommentPrevButtonView view;

    PrevButtonClickListener(CommentPrevButtonView commentprevbuttonview)
    {
        view = commentprevbuttonview;
    }

    @Override
    public void onClick(View clicked)
    {
        view.refreshOwner();
    }
}
