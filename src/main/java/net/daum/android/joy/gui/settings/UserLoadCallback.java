/*
 * Receives the freshly loaded user, replaces the activity's user with it, and refills the views
 * through the static callPopulateViews entry point.
 */
package net.daum.android.joy.gui.settings;

import net.daum.android.joy.model.User;
import net.daum.android.joy.callback.Callback;

class UserLoadCallback
  implements Callback<User>
{
  final ProfileEditActivity activity;

  UserLoadCallback(ProfileEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void accept(User user)
  {
    this.activity.user = user;
    ProfileEditActivity.callPopulateViews(this.activity);
  }
}
