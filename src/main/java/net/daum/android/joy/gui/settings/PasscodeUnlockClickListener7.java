package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Digit key handler; appendDigit gets the clicked view.
 */
class PasscodeUnlockClickListener7
  implements View.OnClickListener
{
  final PasscodeUnlockActivity_ activity;

  PasscodeUnlockClickListener7(PasscodeUnlockActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.appendDigit(view);
  }
}
