/*
 * Runnable holding an activity and a marker; running it passes both to the static
 * callSuperOnMarkerClicked, so the call can be posted and run later.
 */
package net.daum.android.joy.gui.posting.write;

import com.google.android.gms.maps.model.Marker;

class MarkerUpdateRunnable implements Runnable {
    final WriteLocationAttachMapActivity_ activity;
	final Marker marker;

	MarkerUpdateRunnable(WriteLocationAttachMapActivity_ activity, Marker marker) {
		this.activity = activity;
		this.marker = marker;
	}

	@Override
	public void run() {
		WriteLocationAttachMapActivity_.callSuperOnMarkerClicked(activity, marker);
	}
}
