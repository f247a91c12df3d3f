/*
 * Touch listener that passes every event to onBirthdayTouch and returns true, so the touched
 * view's own touch handling never receives it.
 */
package net.daum.android.joy.gui.register;

import android.view.MotionEvent;
import android.view.View;

class SignUpFormTouchListener implements View.OnTouchListener {
	final UserSignFormActivity_ activity;

	SignUpFormTouchListener(UserSignFormActivity_ activity) {
		this.activity = activity;
	}

    @Override
	public boolean onTouch(View v, MotionEvent event) {
        activity.onBirthdayTouch(event);
		return true;
	}
}
