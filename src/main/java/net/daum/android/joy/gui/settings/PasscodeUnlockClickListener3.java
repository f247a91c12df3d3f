package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Digit key handler; appendDigit receives the tapped view as is.
 */
class PasscodeUnlockClickListener3
  implements View.OnClickListener
{
  final PasscodeUnlockActivity_ activity;

  PasscodeUnlockClickListener3(PasscodeUnlockActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.appendDigit(view);
  }
}
