package net.daum.android.joy.gui.settings;

import android.view.View;

class ProfileEditClickListener
  implements View.OnClickListener
{
  final ProfileEditActivity_ activity;

  ProfileEditClickListener(ProfileEditActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Opens the media picker; ProfileEditImageButtonClickListener does the same.
    this.activity.pickImage();
  }
}
