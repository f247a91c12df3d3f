// Stands in for Google Maps model.CameraPosition: a is the target, b the zoom (the obfuscated field names the code reads).
package com.google.android.gms.maps.model;

public final class CameraPosition {

    /** target */
    public final LatLng a;
    /** zoom */
    public final float b;

    public CameraPosition(LatLng target, float zoom) {
        this.a = target;
        this.b = zoom;
    }
}
