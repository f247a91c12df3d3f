/*
 * Handles the confirm action of the deletion dialog by starting a WithdrawTask, with the withdraw
 * activity acting as both owner and host context.
 */
package net.daum.android.joy.gui.settings;

import net.daum.android.joy.gui.common.ConfirmListener;

class WithdrawConfirmCallback
  implements ConfirmListener
{
  final WithdrawServiceActivity activity;

  WithdrawConfirmCallback(WithdrawServiceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onConfirm()
  {
    new WithdrawTask(this.activity, this.activity).withActivity(this.activity).start();
  }
}
