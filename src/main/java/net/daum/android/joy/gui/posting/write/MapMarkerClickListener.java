/*
 * Info-window click listener that passes the tapped marker's position to the picker fragment's
 * onMapClicked and then records two analytics events.
 */
package net.daum.android.joy.gui.posting.write;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import net.daum.android.joy.JoyBaseApplication;

class MapMarkerClickListener implements GoogleMap.OnInfoWindowClickListener {
	final LocationPickerFragment activity;

	MapMarkerClickListener(LocationPickerFragment activity) {
		this.activity = activity;
	}

	@Override
	public void onInfoWindowClick(Marker newMarker) {
		LatLng selectedPoint = newMarker.getPosition();
		activity.onMapClicked(selectedPoint);
		JoyBaseApplication.trackEvent("지도 피커 마커", "Click", "장소 선택 완료", null);
		// Reports the fragment's statusMessage and cameraMoveCount as they stand after
		// onMapClicked has run.
		JoyBaseApplication.trackEvent("지도 피커 통계", activity.statusMessage, "카메라 이동 횟수", Long.valueOf(activity.cameraMoveCount));
	}
}
