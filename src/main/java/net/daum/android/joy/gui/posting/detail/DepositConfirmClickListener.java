/*
 * Turns a click on the deposit confirm button into MoneyDetailLayout.toggleDepositStatus, which
 * starts a PaidStatusTask for the posting.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class DepositConfirmClickListener
    implements android.view.View.OnClickListener
{

    DepositConfirmClickListener(MoneyDetailLayout moneydetaillayout)
    {
        owner = moneydetaillayout;
    }

    public void onClick(View view)
    {
        owner.toggleDepositStatus();
    }

    final MoneyDetailLayout owner;
}
