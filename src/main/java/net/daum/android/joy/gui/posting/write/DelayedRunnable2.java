package net.daum.android.joy.gui.posting.write;

/**
 * Runs the base focusEditor after ScheduleWriteFragment's delay.
 */
class DelayedRunnable2 implements Runnable {
	final ScheduleWriteFragment fragment;

	DelayedRunnable2(ScheduleWriteFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		fragment.superFocusEditor();
	}
}
