/*
 * Runnable holding an activity and a text; running it passes both to the static
 * callSuperOnSearchFailed, so the call can be posted.
 */
package net.daum.android.joy.gui.posting.write;

class StringRunnable implements Runnable {
    final WriteLocationAttachMapActivity_ activity;
	final String text;

	StringRunnable(WriteLocationAttachMapActivity_ activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void run() {
		WriteLocationAttachMapActivity_.callSuperOnSearchFailed(activity, text);
	}
}
