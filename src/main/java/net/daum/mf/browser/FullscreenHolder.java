package net.daum.mf.browser;

import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Black layer laid over the decor view while a custom (fullscreen video) view is shown. It takes
 * every touch so that nothing reaches the page underneath.
 */
class FullscreenHolder extends FrameLayout {

	FullscreenHolder(Activity activity) {
		super(activity);
		setBackgroundColor(Color.BLACK);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
