/*
 * Builds the intent for the profile editor, and withUser puts the user in the "user" extra. If a
 * fragment is held, startForResult launches from it so that fragment's onActivityResult gets the
 * result; otherwise it launches through the base builder.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.daum.android.joy.model.User;

public class ProfileEditIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ProfileEditIntentBuilder>
{
  private Fragment fragment;

  public ProfileEditIntentBuilder(Context context)
  {
    super(context, ProfileEditActivity_.class);
  }

  @Override
  public void startForResult(int requestCode)
  {
    if (this.fragment != null)
    {
      this.fragment.startActivityForResult(this.intent, requestCode);
      return;
    }
    super.startForResult(requestCode);
  }

  public ProfileEditIntentBuilder withUser(User user)
  {
    return super.extra("user", user);
  }
}
