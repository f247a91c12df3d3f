package net.daum.android.joy.gui.settings;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.daum.android.joy.model.User;

public class WithdrawServiceIntentBuilder extends org.a.a.a.a_2<WithdrawServiceIntentBuilder>
{
  private Fragment fragment;

  public WithdrawServiceIntentBuilder(Context context)
  {
    super(context, WithdrawServiceActivity_.class);
  }

  @Override
  public void a(int requestCode)
  {
    // With a fragment set, start through it so that fragment gets the result; otherwise the
    // superclass path is used.
    if (this.fragment != null)
    {
      this.fragment.startActivityForResult(this.b, requestCode);
      return;
    }
    super.a(requestCode);
  }

  public WithdrawServiceIntentBuilder withUser(User user)
  {
    return super.a("user", user);
  }
}
