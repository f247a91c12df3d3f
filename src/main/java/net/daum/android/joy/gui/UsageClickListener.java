/*
 * Calls loadUsage on the given activity for every click, opening the usage dialog.
 */
package net.daum.android.joy.gui;

import android.view.View;

class UsageClickListener implements View.OnClickListener {
	final UsageActivity_ activity;
	
	UsageClickListener(UsageActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadUsage();
	}
}
