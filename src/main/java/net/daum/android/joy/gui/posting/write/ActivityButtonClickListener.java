package net.daum.android.joy.gui.posting.write;

import android.view.View;

/**
 * Forwards any click to onCancelClicked; the view is ignored.
 */
class ActivityButtonClickListener implements View.OnClickListener {
	final WriteLocationAttachMapActivity_ activity;

	ActivityButtonClickListener(WriteLocationAttachMapActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.searchPlaces();
	}
}
