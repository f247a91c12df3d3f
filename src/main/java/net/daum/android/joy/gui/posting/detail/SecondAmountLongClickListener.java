/*
 * Forwards a long press on the second amount line, shown for dutch-treat totals, to
 * MoneyDetailLayout.copyDetails, returning its result.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class SecondAmountLongClickListener
    implements android.view.View.OnLongClickListener
{

    SecondAmountLongClickListener(MoneyDetailLayout moneydetaillayout)
    {
        owner = moneydetaillayout;
    }

    public boolean onLongClick(View view)
    {
        return owner.copyDetails();
    }

    final MoneyDetailLayout owner;
}
