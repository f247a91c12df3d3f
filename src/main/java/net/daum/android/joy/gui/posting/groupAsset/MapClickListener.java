/*
 * Map tap listener: any tap, wherever it lands, flips the viewer's overlays through toggleOverlay
 * and then logs an analytics event. The tapped coordinates are not used.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import net.daum.android.joy.JoyBaseApplication;

class MapClickListener implements GoogleMap.OnMapClickListener {
  final AssetLocationViewer activity;

  MapClickListener(AssetLocationViewer activity) {
    this.activity = activity;
  }

  @Override
  public void onMapClick(LatLng loc) {
    activity.toggleOverlay();

    JoyBaseApplication.trackEvent("저장소 뷰어 지도", "Click", "레이어 토글", null);
  }
}
