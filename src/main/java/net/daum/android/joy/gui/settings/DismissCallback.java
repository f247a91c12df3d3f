/*
 * Handles the cancel path of the unsaved-changes dialog by finishing the profile editor without
 * saving; onDestroy then removes any pending temp image.
 */
package net.daum.android.joy.gui.settings;

import net.daum.android.joy.gui.common.DialogCancelListener;

class DismissCallback
  implements DialogCancelListener
{
  final ProfileEditActivity activity;

  DismissCallback(ProfileEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onDialogCanceled(android.support.v4.app.DialogFragment dialog)
  {
    this.activity.finish();
  }
}
