/*
 * Background task that runs callSuperFetchAddressAndFinish for a marker and its coordinates,
 * scheduled by the id, delay and serial given to BackgroundExecutor.Task.
 */
package net.daum.android.joy.gui.posting.write;

import com.google.android.gms.maps.model.Marker;

import org.androidannotations.api.BackgroundExecutor;

class UncaughtSafeMarkerTask extends BackgroundExecutor.Task {
	final WriteLocationAttachMapActivity_ activity;
	final Marker marker;
	final double latitude;
	final double longitude;

	UncaughtSafeMarkerTask(WriteLocationAttachMapActivity_ activity, String id, int delay, String serial, Marker marker, double latitude, double longitude) {
		super(id, delay, serial);
		this.activity = activity;
		this.marker = marker;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public void execute() {
		try {
			WriteLocationAttachMapActivity_.callSuperFetchAddressAndFinish(activity, marker, latitude, longitude);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
