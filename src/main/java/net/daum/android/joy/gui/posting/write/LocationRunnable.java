/*
 * Runnable that, when run, calls searchVenues on its WriteActivity_ with the LatLng fixed at
 * construction.
 */
package net.daum.android.joy.gui.posting.write;

import com.google.android.gms.maps.model.LatLng;

class LocationRunnable implements Runnable {
	final WriteActivity_ activity;
	final LatLng location;

	LocationRunnable(WriteActivity_ activity, LatLng location) {
		this.activity = activity;
		this.location = location;
	}

	@Override
	public void run() {
		activity.searchVenues(location);
	}
}
