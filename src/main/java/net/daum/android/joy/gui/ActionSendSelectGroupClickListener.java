/*
 * Holds the activity given at construction and calls its confirmSelection on every click,
 * whichever view was clicked.
 */
package net.daum.android.joy.gui;

import android.view.View;

/**
 * Forwards a view click to confirmSelection.
 */
class ActionSendSelectGroupClickListener implements View.OnClickListener {
	final ActionSendSelectGroupActivity_ activity;
	
	ActionSendSelectGroupClickListener(ActionSendSelectGroupActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.confirmSelection();
	}
}
