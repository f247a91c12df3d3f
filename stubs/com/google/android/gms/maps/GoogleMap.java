// Stands in for Google Maps GoogleMap (no renderer): a plain View that records markers, camera position, padding and listeners, and calls the listeners when asked (clickMap, longClickMap, clickMyLocationButton, clickInfoWindow, changeMyLocation).
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the real GoogleMap, which is a final non-View object handed out by the map fragment, this
 * one is a View subclass the fragment returns as its view.
 */
public class GoogleMap extends View {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final List<Marker> markers = new ArrayList<Marker>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private boolean myLocationEnabled;
    private OnMapClickListener mapClickListener;
    private m mapLongClickListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    public GoogleMap(Context context) {
        super(context);
        setClickable(true);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain tap reports the current camera target, so clickMap always gets the
                // centre of the view, while the real map reports the coordinates of the point
                // tapped.
                clickMap(cameraPosition.a);
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** addMarker */
    public Marker a(MarkerOptions options) {
        return addMarker(options);
    }

    public void clear() {
        markers.clear();
    }

    /** clear */
    public void c() {
        clear();
    }

    /** getCameraPosition */
    public CameraPosition b() {
        return cameraPosition;
    }

    /** moveCamera */
    public void a(CameraUpdate update) {
        cameraPosition = update.position;
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    /** animateCamera: moves at once, then reports the end. */
    public void a(CameraUpdate update, int durationMs, CancelableCallback callback) {
        a(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** setMyLocationEnabled */
    public void a(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** setOnMapClickListener */
    public void a(OnMapClickListener listener) {
        setOnMapClickListener(listener);
    }

    /** setOnMapLongClickListener */
    public void a(m listener) {
        mapLongClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    /** setOnMyLocationButtonClickListener */
    public void a(OnMyLocationButtonClickListener listener) {
        setOnMyLocationButtonClickListener(listener);
    }

    /** setOnMyLocationChangeListener */
    public void a(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    /** setOnCameraChangeListener */
    public void a(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /** setOnInfoWindowClickListener */
    public void a(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** A tap on the map at latLng. */
    public void clickMap(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    /** A long press on the map at latLng. */
    public void longClickMap(LatLng latLng) {
        if (mapLongClickListener != null) {
            mapLongClickListener.a(latLng);
        }
    }

    /** A tap on the my-location button; true when the listener consumed it. */
    public boolean clickMyLocationButton() {
        // When no listener consumes the tap, nothing moves here; the real map then centres the
        // camera on the user's location.
        return myLocationButtonClickListener != null && myLocationButtonClickListener.onMyLocationButtonClick();
    }

    /** A tap on a marker's info window. */
    public void clickInfoWindow(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** A new fix of the user's location, reported while my-location is enabled. */
    public void changeMyLocation(Location location) {
        if (myLocationEnabled && myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    }
}
