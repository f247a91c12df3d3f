/*
 * Click listener that calls onVideoAttachClick on its WriteActivity_ for any clicked view.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class SaveClickListener implements View.OnClickListener{
	final WriteActivity_ activity;

	SaveClickListener(WriteActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onVideoAttachClick();
	}
}
