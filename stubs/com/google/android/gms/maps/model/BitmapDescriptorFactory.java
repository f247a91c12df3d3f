// Stands in for Google Maps model.BitmapDescriptorFactory: fromResource, also under the obfuscated name a.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }

    /** fromResource */
    public static BitmapDescriptor a(int resourceId) {
        return fromResource(resourceId);
    }
}
