/*
 * Runnable that calls openLocationPicker on its WriteActivity_.
 */
package net.daum.android.joy.gui.posting.write;

class ReloadRunnable implements Runnable {
	final WriteActivity_ activity;

	ReloadRunnable(WriteActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.openLocationPicker();
	}
}
