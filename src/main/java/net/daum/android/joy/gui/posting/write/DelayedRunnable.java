package net.daum.android.joy.gui.posting.write;

/**
 * Runs the base focusEditor after WritePhotoFragment_'s delay.
 */
class DelayedRunnable implements Runnable {
	final WritePhotoFragment_ fragment;

	DelayedRunnable(WritePhotoFragment_ fragment) {
		this.fragment = fragment;
	}

	public void run() {
		fragment.superFocusEditor();
	}
}
