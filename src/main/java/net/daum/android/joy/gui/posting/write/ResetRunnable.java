/*
 * Runnable that calls hideGuide on its WriteActivity_.
 */
package net.daum.android.joy.gui.posting.write;

class ResetRunnable implements Runnable {
	final WriteActivity_ activity;

	ResetRunnable(WriteActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.hideGuide();
	}
}
