/*
 * Passes the clicked key view to the activity's appendDigit; the class holds only the activity
 * reference and no digit value of its own.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class PasscodeUnlockKey3ClickListener
  implements View.OnClickListener
{
  final PasscodeUnlockActivity_ activity;

  PasscodeUnlockKey3ClickListener(PasscodeUnlockActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.appendDigit(view);
  }
}
