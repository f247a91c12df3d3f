/*
 * Clearing the hour field sets the stored time string to null, so the schedule is then sent
 * without a time.
 */
package net.daum.android.joy.gui.posting.write;

import net.daum.android.joy.gui.view.Suppressible;

class ClearListener implements Suppressible {
	final ScheduleWriteBaseFragment fragment;

	ClearListener(ScheduleWriteBaseFragment fragment) {
		this.fragment = fragment;
	}

	public boolean isSuppressed() {
		fragment.timeString = null;
		return false;
	}
}
