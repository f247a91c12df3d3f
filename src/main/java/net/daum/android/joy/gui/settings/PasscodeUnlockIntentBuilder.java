/*
 * Builds the intent that opens the passcode unlock screen. If a fragment is held, startForResult
 * launches from that fragment so the result is delivered there; otherwise it launches through the
 * base builder.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;
import android.support.v4.app.Fragment;

public class PasscodeUnlockIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PasscodeUnlockIntentBuilder>
{
  private Fragment fragment;

  public PasscodeUnlockIntentBuilder(Context context)
  {
    super(context, PasscodeUnlockActivity_.class);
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
}
