/*
 * Forwards a long press on the money card's contents view to MoneyDetailLayout.copyDetails,
 * returning its result as the handled flag.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class ContentAmountLongClickListener
    implements android.view.View.OnLongClickListener
{

    ContentAmountLongClickListener(MoneyDetailLayout moneydetaillayout)
    {
        owner = moneydetaillayout;
    }

    public boolean onLongClick(View view)
    {
        return owner.copyDetails();
    }

    final MoneyDetailLayout owner;
}
