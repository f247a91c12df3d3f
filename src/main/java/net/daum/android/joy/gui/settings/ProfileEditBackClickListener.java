/*
 * Handles the on-screen back button through onBackButtonClicked and confirmExit, the same check
 * the system back key runs.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class ProfileEditBackClickListener
  implements View.OnClickListener
{
  final ProfileEditActivity_ activity;

  ProfileEditBackClickListener(ProfileEditActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onBackButtonClicked();
  }
}
