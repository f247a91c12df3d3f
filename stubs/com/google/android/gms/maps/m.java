// Stands in for com.google.android.gms.maps.m, the obfuscated GoogleMap.OnMapLongClickListener: a(LatLng) is onMapLongClick.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public interface m {

    void a(LatLng latLng);
}
