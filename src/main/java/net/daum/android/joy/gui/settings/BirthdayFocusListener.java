/*
 * Passes focus changes of the birthday field to the activity's onFocusChanged, which opens the
 * birthday picker only when focus is gained.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class BirthdayFocusListener
  implements View.OnFocusChangeListener
{
  final ProfileEditActivity_ activity;

  BirthdayFocusListener(ProfileEditActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    this.activity.onFocusChanged(view, hasFocus);
  }
}
