/*
 * Forwards the position given to a(LatLng) into onMapClicked, the same path MapClickListener uses.
 */
package net.daum.android.joy.gui.posting.write;

import com.google.android.gms.maps.model.LatLng;

class MapLongClickListener implements com.google.android.gms.maps.m {
    final LocationPickerFragment owner;

    MapLongClickListener(LocationPickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(LatLng mapPosition) {
        owner.onMapClicked(mapPosition);
    }
}
