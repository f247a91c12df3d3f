/*
 * Handles the save button by running saveProfile, which uploads a picked image first when there is
 * one and then sends the profile.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class ProfileEditSaveClickListener
  implements View.OnClickListener
{
  final ProfileEditActivity_ activity;

  ProfileEditSaveClickListener(ProfileEditActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.saveProfile();
  }
}
