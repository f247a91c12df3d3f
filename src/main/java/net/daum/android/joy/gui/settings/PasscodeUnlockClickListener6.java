package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Digit key handler forwarding the tapped view to appendDigit.
 */
class PasscodeUnlockClickListener6
  implements View.OnClickListener
{
  final PasscodeUnlockActivity_ activity;

  PasscodeUnlockClickListener6(PasscodeUnlockActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.appendDigit(view);
  }
}
