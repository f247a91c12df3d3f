/*
 * Touch listener that re-lays out the content editor while it is scrolled and returns false, so
 * the editor still handles the touch itself.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.MotionEvent;
import android.view.View;

class EditorTouchListener implements View.OnTouchListener {
	final BaseWriteFragment fragment;

	EditorTouchListener(BaseWriteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		fragment.relayoutEditor();
		return false;
	}
}
