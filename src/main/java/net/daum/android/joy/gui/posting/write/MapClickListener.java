/*
 * Forwards an ordinary map tap to onMapClicked, which validates the position and selects it.
 */
package net.daum.android.joy.gui.posting.write;

import com.google.android.gms.maps.model.LatLng;

class MapClickListener implements com.google.android.gms.maps.GoogleMap.OnMapClickListener {
    final LocationPickerFragment owner;

    MapClickListener(LocationPickerFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        owner.onMapClicked(latLng);
    }
}
