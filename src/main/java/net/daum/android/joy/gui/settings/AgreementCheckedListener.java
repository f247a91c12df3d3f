/*
 * Keeps the withdraw button's enabled state in step with the agreement checkbox: checking enables
 * the button and unchecking disables it, on each change.
 */
package net.daum.android.joy.gui.settings;

import android.widget.CompoundButton;

class AgreementCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  final WithdrawServiceActivity activity;

  AgreementCheckedListener(WithdrawServiceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    this.activity.withdrawButton.setEnabled(isChecked);
  }
}
