/*
 * Touch listener that shows a button's text bold while a finger is down and normal for every other
 * touch action, keeping the current typeface.
 */
package net.daum.android.joy.gui.common;

import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class ButtonTouchListener implements View.OnTouchListener {

    final JoyCommonDialogFragment fragment;

    ButtonTouchListener(JoyCommonDialogFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		Button button = (Button)v;
		
		int style = event.getAction() == MotionEvent.ACTION_DOWN ? 
				Typeface.BOLD : Typeface.NORMAL;
		
		button.setTypeface(button.getTypeface(), style);
		
		// Returning false leaves the event unconsumed, so the button's click listener still fires.
		return false;
	}
}
