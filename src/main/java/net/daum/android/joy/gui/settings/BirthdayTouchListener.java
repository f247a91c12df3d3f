/*
 * Passes every touch on the birthday field to onBirthdayTouch and returns true, which consumes the
 * event so the field's own touch handling does not run.
 */
package net.daum.android.joy.gui.settings;

import android.view.MotionEvent;
import android.view.View;

class BirthdayTouchListener
  implements View.OnTouchListener
{
  final ProfileEditActivity_ activity;

  BirthdayTouchListener(ProfileEditActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    this.activity.onBirthdayTouch(event);
    return true;
  }
}
