/*
 * Cancels the dialog on a button click, whichever button index arrives, and does nothing else.
 */
package net.daum.android.joy.gui.settings;

import android.content.DialogInterface;

class CancelDialogListener
  implements DialogInterface.OnClickListener
{
  final SettingsActivity owner;

  CancelDialogListener(SettingsActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
