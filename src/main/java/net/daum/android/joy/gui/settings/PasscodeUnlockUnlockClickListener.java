package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Key handler that calls deleteDigit; the tapped view is ignored.
 */
class PasscodeUnlockUnlockClickListener
  implements View.OnClickListener
{
  final PasscodeUnlockActivity_ activity;

  PasscodeUnlockUnlockClickListener(PasscodeUnlockActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.deleteDigit();
  }
}
