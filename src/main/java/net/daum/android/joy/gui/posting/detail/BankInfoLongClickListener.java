/*
 * Forwards a long press on the bank-account view to MoneyDetailLayout.copyDetails and returns its
 * result as the handled flag.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class BankInfoLongClickListener
    implements android.view.View.OnLongClickListener
{

    BankInfoLongClickListener(MoneyDetailLayout moneydetaillayout)
    {
        owner = moneydetaillayout;
    }

    public boolean onLongClick(View view)
    {
        return owner.copyDetails();
    }

    final MoneyDetailLayout owner;
}
