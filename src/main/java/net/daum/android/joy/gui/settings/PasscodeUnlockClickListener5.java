package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Digit key handler; the view tells appendDigit which key fired.
 */
class PasscodeUnlockClickListener5
  implements View.OnClickListener
{
  final PasscodeUnlockActivity_ activity;

  PasscodeUnlockClickListener5(PasscodeUnlockActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.appendDigit(view);
  }
}
