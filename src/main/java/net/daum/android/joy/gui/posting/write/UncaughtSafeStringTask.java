/*
 * Background task that runs callSuperLoadPlaceDetail with the given text, scheduled by the id,
 * delay and serial passed to BackgroundExecutor.Task.
 */
package net.daum.android.joy.gui.posting.write;

import org.androidannotations.api.BackgroundExecutor;

class UncaughtSafeStringTask extends BackgroundExecutor.Task {
	final WriteLocationAttachMapActivity_ activity;
	final String text;

	UncaughtSafeStringTask(WriteLocationAttachMapActivity_ activity, String id, int delay, String serial, String text) {
		super(id, delay, serial);
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void execute() {
		try {
			WriteLocationAttachMapActivity_.callSuperLoadPlaceDetail(activity, text);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
