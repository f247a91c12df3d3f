/*
 * Check-change listener that calls updateNoticeColor on its WriteActivity_ on every toggle,
 * ignoring the new checked value.
 */
package net.daum.android.joy.gui.posting.write;

import android.widget.CompoundButton;

class NoticeCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	final WriteActivity_ activity;

	NoticeCheckListener(WriteActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		activity.updateNoticeColor();
	}
}
