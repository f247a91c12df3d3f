/*
 * Background executor task that passes a LatLng to the activity's setLastLatLng. Any Throwable
 * from that call is forwarded, together with the current thread, to the default uncaught-exception
 * handler.
 */
package net.daum.android.joy.gui.posting.write;

import com.google.android.gms.maps.model.LatLng;

import org.androidannotations.api.BackgroundExecutor;

class LocationTask extends BackgroundExecutor.Task {
	final WriteActivity_ activity;
	final LatLng location;

	LocationTask(WriteActivity_ activity, String name, int id, String group, LatLng location) {
		super(name, id, group);
		this.activity = activity;
		this.location = location;
	}

	@Override
	public void execute() {
		try {
			activity.setLastLatLng(location);
		} catch (Throwable throwable) {
			final Thread thread  = Thread.currentThread();
			Thread.UncaughtExceptionHandler uncaughtExceptionHandler  = Thread.getDefaultUncaughtExceptionHandler();
			uncaughtExceptionHandler.uncaughtException(thread, throwable);
		}
	}
}
