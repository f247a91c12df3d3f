/*
 * Forwards a long press to MoneyDetailLayout.copyContents and passes its result back as whether
 * the press was handled.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class ContentLongClickListener
    implements android.view.View.OnLongClickListener
{

    ContentLongClickListener(MoneyDetailLayout moneydetaillayout)
    {
        owner = moneydetaillayout;
    }

    public boolean onLongClick(View view)
    {
        return owner.copyContents();
    }

    final MoneyDetailLayout owner;
}
