/*
 * Forwards a long press on the photo card's contents text to copyContents and returns its result
 * as the handled flag.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class PhotoGridLongClickListener
    implements android.view.View.OnLongClickListener
{

    PhotoGridLongClickListener(PhotoGridDetailViewImpl photogriddetailviewimpl)
    {
        owner = photogriddetailviewimpl;
    }

    public boolean onLongClick(View view)
    {
        return owner.copyContents();
    }

    final PhotoGridDetailViewImpl owner;
}
