/*
 * Keeps one activity reference, fixed at construction, and relays each tap on this key to it, view
 * included.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Digit key handler; appendDigit gets the clicked view.
 */
class PasscodeUnlockKey6ClickListener
  implements View.OnClickListener
{
  final PasscodeUnlockActivity_ activity;

  PasscodeUnlockKey6ClickListener(PasscodeUnlockActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.appendDigit(view);
  }
}
