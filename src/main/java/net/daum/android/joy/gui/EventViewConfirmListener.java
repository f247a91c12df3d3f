/*
 * Calls confirmEvent on the given activity for every click, so the event id is recorded before the
 * screen finishes.
 */
package net.daum.android.joy.gui;

import android.view.View;

class EventViewConfirmListener implements View.OnClickListener {
	final EventViewActivity_ activity;
	
	EventViewConfirmListener(EventViewActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.confirmEvent();
	}
}
