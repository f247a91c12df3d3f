/*
 * Base fragment activity that reports resume, stop and final destroy to TiaraManager. It also
 * keeps values that subclasses can pass to the URL builder: a page id taken from the clock at
 * creation and the raw position of the latest touch-down.
 */
package net.daum.mf.tiara;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

public class TiaraFragmentBaseActivity extends FragmentActivity {

	protected long pageUniqueId;
	protected boolean trackOnDestroy = false;
	protected int clickRawPosX = -1;
	protected int clickRawPosY = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Milliseconds since the epoch, so the value is positive and passes the pageUniqueId
		// check.
		pageUniqueId = System.currentTimeMillis();
	}

	@Override
	protected void onResume() {
		super.onResume();
		TiaraManager.getInstance().onTiaraResume(getApplicationContext(), getIntent());
	}

	@Override
	protected void onStop() {
		super.onStop();
		TiaraManager.getInstance().onTiaraStop(getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Reported only when the activity is really finishing, not when it is destroyed for
		// recreation.
		if (isFinishing()) {
			TiaraManager.getInstance().onTiaraDestroy(getApplicationContext(), trackOnDestroy);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Early detection of any touch event
		if(ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Screen-relative raw coordinates, truncated by the cast; both stay -1 until the first
			// touch.
			clickRawPosX = (int)ev.getRawX();
			clickRawPosY = (int)ev.getRawY();
		}
		return super.dispatchTouchEvent(ev);
	}

	public long getPageUniqueId() {
		return pageUniqueId;
	}

	public int getClickRawPosX() {
		return clickRawPosX;
	}

	public int getClickRawPosY() {
		return clickRawPosY;
	}
}
