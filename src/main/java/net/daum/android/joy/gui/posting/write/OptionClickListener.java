/*
 * Click listener that calls onPhotoAttachClick on its WriteActivity_ for any clicked view.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class OptionClickListener implements View.OnClickListener {
	final WriteActivity_ activity;

	OptionClickListener(WriteActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onPhotoAttachClick();
	}
}
