/*
 * Forwards a long press on the first amount line to MoneyDetailLayout.copyDetails, which copies
 * every non-blank money text line together.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class FirstAmountLongClickListener
    implements android.view.View.OnLongClickListener
{

    FirstAmountLongClickListener(MoneyDetailLayout moneydetaillayout)
    {
        owner = moneydetaillayout;
    }

    public boolean onLongClick(View view)
    {
        return owner.copyDetails();
    }

    final MoneyDetailLayout owner;
}
