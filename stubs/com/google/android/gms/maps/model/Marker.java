// Stands in for Google Maps model.Marker: a marker the map stand-in records; a() is getPosition, a(String) setTitle, b() showInfoWindow.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final String snippet;
    private String title;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
        this.snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    /** getPosition */
    public LatLng a() {
        return position;
    }

    /** setTitle */
    public void a(String title) {
        this.title = title;
    }

    /** showInfoWindow */
    public void b() {
        infoWindowShown = true;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
