/*
 * Runnable that calls dismissGuide on its WriteActivity_.
 */
package net.daum.android.joy.gui.posting.write;

class UpdateRunnable implements Runnable {
	final WriteActivity_ activity;

	UpdateRunnable(WriteActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.dismissGuide();
	}
}
