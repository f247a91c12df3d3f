/*
 * Carries out the withdrawal after confirmation. performTask calls userService.clearSession and
 * yields null. onResult then logs out the analytics tracker, shows the deletion toast, sets
 * RESULT_OK and finishes the withdraw activity. The base task's context comes from the host
 * activity, while the withdraw activity is kept separately for its fields and finish.
 */
package net.daum.android.joy.gui.settings;

import android.app.Activity;

import net.daum.android.joy.R;
import net.daum.android.joy.callback.ContextTask;
import net.daum.android.joy.utils.ToastUtils;

class WithdrawTask extends ContextTask
{
  final WithdrawServiceActivity activity;

  @Override
  protected void onResult(Object result)
  {
    onWithdrawn((Void)result);
  }

  @Override
  protected Object performTask()
  {
    return finishTask();
  }

  protected WithdrawTask(WithdrawServiceActivity activity, Activity hostActivity)
  {
    super(hostActivity);
    this.activity = activity;
  }

  protected Void finishTask()
  {
    this.activity.userService.clearSession();
    return null;
  }

  protected void onWithdrawn(Void result)
  {
    this.activity.analyticsTracker.logout();
    ToastUtils.showResource(this.context, R.string.account_was_deleted_successfully);
    this.activity.setResult(Activity.RESULT_OK);
    this.activity.finish();
  }
}
