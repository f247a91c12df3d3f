/*
 * Handles the erase key: each click calls the unlock activity's deleteDigit, whichever view was
 * clicked.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class PasscodeUnlockEraseClickListener
  implements View.OnClickListener
{
  final PasscodeUnlockActivity_ activity;

  PasscodeUnlockEraseClickListener(PasscodeUnlockActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.deleteDigit();
  }
}
