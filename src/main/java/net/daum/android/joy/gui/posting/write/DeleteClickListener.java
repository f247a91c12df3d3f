/*
 * Click listener that calls toggleLocation on its WriteActivity_ for any clicked view.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	final WriteActivity_ activity;

	DeleteClickListener(WriteActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleLocation();
	}
}
