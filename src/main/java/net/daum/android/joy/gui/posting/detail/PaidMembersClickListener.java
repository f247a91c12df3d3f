/*
 * Opens the paid-members dialog through MoneyDetailLayout.showPaidMembers whenever the member
 * count button is clicked.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class PaidMembersClickListener
    implements android.view.View.OnClickListener
{

    PaidMembersClickListener(MoneyDetailLayout moneydetaillayout)
    {
        owner = moneydetaillayout;
    }

    public void onClick(View view)
    {
        owner.showPaidMembers();
    }

    final MoneyDetailLayout owner;
}
