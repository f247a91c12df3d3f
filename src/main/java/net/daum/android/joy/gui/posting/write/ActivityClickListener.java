/*
 * Click listener that forwards any tap, whatever the view, to the activity's onOkClicked handler.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {
	final WriteLocationAttachMapActivity_ activity;

	ActivityClickListener(WriteLocationAttachMapActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onOkClicked();
	}
}
