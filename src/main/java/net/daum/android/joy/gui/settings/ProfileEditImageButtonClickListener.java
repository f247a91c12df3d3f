/*
 * Handles the image button by opening the media picker via pickImage; the chosen picture comes
 * back in onActivityResult.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class ProfileEditImageButtonClickListener
  implements View.OnClickListener
{
  final ProfileEditActivity_ activity;

  ProfileEditImageButtonClickListener(ProfileEditActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.pickImage();
  }
}
