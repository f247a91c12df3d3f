/*
 * Calls closeEvent on the given activity for every click, whichever view was clicked.
 */
package net.daum.android.joy.gui;

import android.view.View;

class EventViewCloseListener implements View.OnClickListener {
	final EventViewActivity_ activity;
	
	EventViewCloseListener(EventViewActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.closeEvent();
	}
}
