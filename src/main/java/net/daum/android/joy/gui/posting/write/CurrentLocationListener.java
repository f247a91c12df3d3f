/*
 * Map location-change listener that stores each reported position on the picker fragment and,
 * while its suppressCameraUpdate flag is set, re-centres the picker there.
 */
package net.daum.android.joy.gui.posting.write;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

class CurrentLocationListener implements GoogleMap.OnMyLocationChangeListener {
	final LocationPickerFragment activity;

	CurrentLocationListener(LocationPickerFragment activity) {
		this.activity = activity;
	}

	@Override
	public void onMyLocationChange(Location location) {
		activity.pendingLatLng = new LatLng(location.getLatitude(), location.getLongitude());
		// pendingLatLng is stored on every report, but the marker, camera move, geocode and status
		// label happen only while suppressCameraUpdate is true.
		if (activity.suppressCameraUpdate && location != null) {

			if (activity.hasInitialized) {
				activity.hideKeyboard();
				activity.searchInput.setText("");
			}
			Marker myMarker = activity.addMarker(activity.pendingLatLng);
			activity.moveCameraToMarker(myMarker, null);
			activity.startGeocodeTask(activity.pendingLatLng.latitude, activity.pendingLatLng.longitude);
			activity.statusMessage = "내 위치";
		}

	}
}
