package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Digit key handler; the tapped view is forwarded to appendDigit.
 */
class PasscodeUnlockClickListener9
  implements View.OnClickListener
{
  final PasscodeUnlockActivity_ activity;

  PasscodeUnlockClickListener9(PasscodeUnlockActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.appendDigit(view);
  }
}
