/*
 * Handles the yes answer of the unsaved-changes dialog from confirmExit by running saveProfile,
 * the same path the save button uses.
 */
package net.daum.android.joy.gui.settings;

import net.daum.android.joy.gui.common.ConfirmListener;

class ConfirmExitCallback
  implements ConfirmListener
{
  final ProfileEditActivity activity;

  ConfirmExitCallback(ProfileEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onConfirm()
  {
    this.activity.saveProfile();
  }
}
