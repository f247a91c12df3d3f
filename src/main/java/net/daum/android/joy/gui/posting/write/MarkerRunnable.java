/*
 * Runnable holding an activity and a marker; running it passes both to the static
 * callSuperApplyAddressToMarker, so the call can be posted and run later.
 */
package net.daum.android.joy.gui.posting.write;

import com.google.android.gms.maps.model.Marker;

class MarkerRunnable implements Runnable {
    final WriteLocationAttachMapActivity_ activity;
	final Marker marker;

	MarkerRunnable(WriteLocationAttachMapActivity_ activity, Marker marker) {
		this.activity = activity;
		this.marker = marker;
	}

	@Override
	public void run() {
		WriteLocationAttachMapActivity_.callSuperApplyAddressToMarker(activity, marker);
	}
}
