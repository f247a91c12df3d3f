/*
 * A click runs confirmWithdraw, which opens the account deletion dialog only while the agreement
 * box is checked.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class WithdrawBackClickListener
  implements View.OnClickListener
{
  final WithdrawServiceActivity_ activity;

  WithdrawBackClickListener(WithdrawServiceActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.confirmWithdraw();
  }
}
