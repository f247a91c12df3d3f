/*
 * Each tap on the map shows or hides the viewer's top and bottom overlays through toggleOverlay
 * and then logs an analytics event; the tapped coordinates are not used.
 */
package net.daum.android.joy.gui.posting.detail;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import net.daum.android.joy.JoyBaseApplication;

class LocationViewerMapClickListener implements GoogleMap.OnMapClickListener {

	final PostingLocationViewer outerActivity;

	LocationViewerMapClickListener(PostingLocationViewer outer) {
		outerActivity = outer;
	}

	@Override
	public void onMapClick(LatLng latLng) {
		outerActivity.toggleOverlay();

		JoyBaseApplication.trackEvent("지도 뷰어 지도", "Click", "레이어 토글", null);
	}
}
