/*
 * On a dialog button click, starts the posting flow through the settings activity's appInfo and
 * passes that activity in as the host.
 */
package net.daum.android.joy.gui.settings;

import android.content.DialogInterface;

class ConfirmDialogListener
  implements DialogInterface.OnClickListener
{
  final SettingsActivity owner;

  ConfirmDialogListener(SettingsActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.owner.appInfo.startPostingFlow(this.owner);
  }
}
