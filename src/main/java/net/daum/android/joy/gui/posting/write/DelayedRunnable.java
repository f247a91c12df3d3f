package net.daum.android.joy.gui.posting.write;

/**
 * Runs the base focusEditor after WritePhotoFragment2's delay.
 */
class DelayedRunnable implements Runnable {
	final WritePhotoFragment2 fragment;

	DelayedRunnable(WritePhotoFragment2 fragment) {
		this.fragment = fragment;
	}

	public void run() {
		fragment.superFocusEditor();
	}
}
