package net.daum.android.joy.gui.posting.write;

import android.view.View;

/**
 * Forwards any click to searchPlaces; the view is ignored.
 */
class SearchButtonClickListener implements View.OnClickListener {
	final WriteLocationAttachMapActivity_ activity;

	SearchButtonClickListener(WriteLocationAttachMapActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.searchPlaces();
	}
}
