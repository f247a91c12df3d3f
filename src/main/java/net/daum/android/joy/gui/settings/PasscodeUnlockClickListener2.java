package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Digit key handler: the tapped view is passed to appendDigit unchanged.
 */
class PasscodeUnlockClickListener2
  implements View.OnClickListener
{
  final PasscodeUnlockActivity_ activity;

  PasscodeUnlockClickListener2(PasscodeUnlockActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.appendDigit(view);
  }
}
