/*
 * A click flips the agreement checkbox through toggleAgreement; the state change then fires
 * AgreementCheckedListener, which updates the withdraw button.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class WithdrawClickListener
  implements View.OnClickListener
{
  final WithdrawServiceActivity_ activity;

  WithdrawClickListener(WithdrawServiceActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.toggleAgreement();
  }
}
