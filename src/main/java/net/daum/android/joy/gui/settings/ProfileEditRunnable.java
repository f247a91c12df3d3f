package net.daum.android.joy.gui.settings;

class ProfileEditRunnable
  implements Runnable
{
  final ProfileEditActivity_ activity;
  final String value;

  ProfileEditRunnable(ProfileEditActivity_ activity, String value)
  {
    this.activity = activity;
    this.value = value;
  }

  @Override
  public void run()
  {
    // The value is fixed at construction and handed to the base buildScreenName when run.
    ProfileEditActivity_.invokeSuperBuildScreenName(this.activity, this.value);
  }
}
