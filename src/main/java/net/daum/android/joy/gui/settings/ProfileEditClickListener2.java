package net.daum.android.joy.gui.settings;

import android.view.View;

class ProfileEditClickListener2
  implements View.OnClickListener
{
  final ProfileEditActivity_ activity;

  ProfileEditClickListener2(ProfileEditActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // A second view that also opens the media picker.
    this.activity.pickImage();
  }
}
