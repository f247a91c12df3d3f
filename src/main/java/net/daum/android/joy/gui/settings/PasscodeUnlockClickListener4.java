package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Digit key handler passing the clicked view to appendDigit.
 */
class PasscodeUnlockClickListener4
  implements View.OnClickListener
{
  final PasscodeUnlockActivity_ activity;

  PasscodeUnlockClickListener4(PasscodeUnlockActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.appendDigit(view);
  }
}
