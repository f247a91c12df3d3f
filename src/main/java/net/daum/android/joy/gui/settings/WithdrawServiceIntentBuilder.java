/*
 * Builds the intent for the withdraw screen, and withUser stores the user as the "user" extra. If
 * a fragment is held, startForResult launches from it so that fragment receives the result;
 * otherwise it launches through the base builder.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.daum.android.joy.model.User;

public class WithdrawServiceIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<WithdrawServiceIntentBuilder>
{
  private Fragment fragment;

  public WithdrawServiceIntentBuilder(Context context)
  {
    super(context, WithdrawServiceActivity_.class);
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

  public WithdrawServiceIntentBuilder withUser(User user)
  {
    return super.extra("user", user);
  }
}
