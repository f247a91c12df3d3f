/*
 * Posted by ScheduleWriteFragment.focusEditor, it calls the base focusEditor, because the override
 * would only post again.
 */
package net.daum.android.joy.gui.posting.write;

class ScheduleFocusEditorRunnable implements Runnable {
	final ScheduleWriteFragment fragment;

	ScheduleFocusEditorRunnable(ScheduleWriteFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		fragment.superFocusEditor();
	}
}
