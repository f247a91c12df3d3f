package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Digit key handler passing its view straight to appendDigit.
 */
class PasscodeUnlockClickListener8
  implements View.OnClickListener
{
  final PasscodeUnlockActivity_ activity;

  PasscodeUnlockClickListener8(PasscodeUnlockActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.appendDigit(view);
  }
}
